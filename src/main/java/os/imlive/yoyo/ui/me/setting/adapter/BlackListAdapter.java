/*
 * Fills each row of a user list from a LiveUser: bio, name, gender icon, round avatar, a fixed
 * image on the follow-state button and a horizontal strip of labels. Taps on that button and on
 * the row container are registered as child clicks, so whoever owns the adapter handles them
 * through the base adapter's child-click listener rather than here.
 */
package os.imlive.yoyo.ui.me.setting.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.LiveUser;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;

public class BlackListAdapter extends BaseQuickAdapter<LiveUser, BaseViewHolder> {

    public BlackListAdapter() {
        // Every row inflates list_item_contact, which must contain each id read in convert.
        super(R.layout.list_item_contact);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveUser item) {
        String bio;
        AppCompatImageView headIv = helper.getView(R.id.item_search_iv_avatar);
        AppCompatImageView genderIv = helper.getView(R.id.item_search_iv_gender);
        AppCompatImageView followStateImg = helper.getView(R.id.follow_state_img);
        helper.addOnClickListener(R.id.follow_state_img);
        helper.addOnClickListener(R.id.content_ll);
        // The user is read without a null check, so each LiveUser given to this adapter must carry
        // one.
        UserBase userBase = item.getUser();
        // A null bio becomes an empty string, so a recycled row never keeps the previous user's
        // text.
        if (item.getBio() == null) {
            bio = "";
        } else {
            bio = item.getBio();
        }
        helper.setText(R.id.item_search_tv_about, bio);
        helper.setText(R.id.item_search_tv_username, userBase.getName());
        // Any gender value other than "female" shows the male icon, a null one too.
        genderIv.setImageResource("female".equals(userBase.getGender()) ? R.mipmap.lady_icon : R.mipmap.man_icon);
        ImageLoader.loadCircle(mContext, userBase.getAvatar(), headIv, R.drawable.comm_head_round);
        followStateImg.setImageResource(R.drawable.btn_list_x);
        // The label list is only rebuilt when labels exist; a recycled row with no labels has
        // its adapter cleared.
        if (userBase.getListLabel() != null
                && userBase.getListLabel().size() > 0) {
            RecyclerView rvTableLabel = helper.getView(R.id.rv_table_list);
            // A new label adapter and layout manager are built on each bind, so a row scrolled
            // back into view shows the labels of the user now bound to it.
            BaseQuickAdapter<LabelInfo, BaseViewHolder> adapter = new LabelInfoAdapter(mContext);
            adapter.addData(userBase.getListLabel());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvTableLabel.setLayoutManager(linearLayoutManager);
            rvTableLabel.setAdapter(adapter);
        } else {
            RecyclerView rvTableLabel = helper.getView(R.id.rv_table_list);
            rvTableLabel.setAdapter(null);
        }
    }


}
