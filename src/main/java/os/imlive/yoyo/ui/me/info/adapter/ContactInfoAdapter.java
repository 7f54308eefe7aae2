/*
 * Binds each LiveUser to a contact row: name, bio, gender icon, optional headwear, circular
 * avatar, follow icon and a horizontal strip of label icons. Clicks on the row content and on the
 * follow icon are registered separately, so the owner's child-click listener can tell them apart
 * by view id.
 */
package os.imlive.yoyo.ui.me.info.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;


import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LiveUser;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;

public class ContactInfoAdapter extends BaseQuickAdapter<LiveUser, BaseViewHolder> {

    public ContactInfoAdapter() {
        super(R.layout.list_item_contact);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveUser liveUser) {
        AppCompatImageView avatarImageView = helper.getView(R.id.item_search_iv_avatar);
        AppCompatImageView ivHeadwear = helper.getView(R.id.iv_headwear);
        AppCompatImageView genderImageView = helper.getView(R.id.item_search_iv_gender);
        AppCompatImageView followImg = helper.getView(R.id.follow_state_img);
        // These ids are reported through BaseQuickAdapter's item child click listener, not its
        // item click listener.
        helper.addOnClickListener(R.id.content_ll);
        helper.addOnClickListener(R.id.follow_state_img);
        UserBase userBase = liveUser.getUser();
        // A null bio is shown as empty text.
        helper.setText(R.id.item_search_tv_about, liveUser.getBio() == null ? "" : liveUser.getBio());
        helper.setText(R.id.item_search_tv_username, userBase.getName());
        // Any gender value other than exactly "female", including null, shows the man icon.
        genderImageView.setImageResource("female".equals(userBase.getGender()) ? R.mipmap.lady_icon : R.mipmap.man_icon);
        // Headwear is hidden when its URL is null or empty, so a recycled row does not keep the
        // previous user's headwear visible.
        if (!TextUtils.isEmpty(userBase.getHeadwearUrl())) {
            ivHeadwear.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, userBase.getHeadwearUrl(), ivHeadwear);
        } else {
            ivHeadwear.setVisibility(View.GONE);
        }
        ImageLoader.loadCircle(mContext, userBase.getAvatar(), avatarImageView, R.drawable.comm_head_round);
        Relation relation = liveUser.getRelation();
        // A null relation counts as not following.
        followImg.setImageResource((relation != null && relation.follow()) ? R.drawable.btn_list_following_42 : R.drawable.btn_list_follow_42);
        // A new LabelInfoAdapter and horizontal layout manager are built on every bind. Rows
        // without labels clear the adapter, so a recycled row drops the previous user's labels.
        if (userBase.getListLabel() != null && userBase.getListLabel().size() > 0) {
            RecyclerView rvList = helper.getView(R.id.rv_table_list);
            //Label列表
            LabelInfoAdapter mLabelAdapter = new LabelInfoAdapter(mContext);
            mLabelAdapter.addData(userBase.getListLabel());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(mLabelAdapter);
        } else {
            RecyclerView rvList = helper.getView(R.id.rv_table_list);
            rvList.setAdapter(null);
        }
    }
}
