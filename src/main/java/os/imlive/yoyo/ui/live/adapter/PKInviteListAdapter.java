/*
 * Binds one PKInviteList item per row into R.layout.item_online_invite. Each row shows the other
 * user's name, round avatar, gender icon, a horizontal label strip, a match button, and weekly
 * win, draw and loss counts. BaseQuickAdapter calls convert for every row it shows, and rows reuse
 * recycled views, so a view set in one branch must be reset in the other. Tapping the button posts
 * a PKInviteEvent on the default EventBus and then locks the button in this row.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LabelInfo;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.event.PKInviteEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.adapter.LabelInfoAdapter;

public class PKInviteListAdapter extends BaseQuickAdapter<PKInviteList, BaseViewHolder> {

    /**
     * Used only to build the label strip's adapter and layout manager. Images and colors are
     * resolved through FloatingApplication instead.
     */
    public Context mContext;
    public int tabIndex;

    public PKInviteListAdapter(Context context, int tabIndex) {
        super(R.layout.item_online_invite);
        mContext = context;
        this.tabIndex = tabIndex;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final PKInviteList item) {
        UserManager.getInstance().getUser();
        UserBase userBase = item.getUser();
        // When the user is null, the name, avatar, labels and button are not touched, so they keep
        // what the recycled view last held. Only the three score fields below are set for every
        // row.
        if (userBase != null) {
            helper.setText(R.id.tv_name, userBase.getName());
            ImageView ivAvatar = helper.getView(R.id.iv_anchor_avatar);
            ImageLoader.loadCircle(FloatingApplication.getInstance(), userBase.getAvatar(), ivAvatar, R.drawable.comm_head_round);

            // Any gender other than exactly "female", null too, gets the male icon.
            int res = "female".equals(userBase.getGender()) ? R.mipmap.lady_icon : R.mipmap.man_icon;
            helper.setImageResource(R.id.iv_gender, res);

            // Rows with no labels clear any adapter a recycled view last had.
            if (userBase.getListLabel() != null && userBase.getListLabel().size()>0) {
                RecyclerView rvTable = helper.getView(R.id.rv_table_list);
                // A new label adapter and layout manager are made on each bind, so labels from a
                // previously bound row never carry over.
                BaseQuickAdapter<LabelInfo, BaseViewHolder> quickAdapter = new LabelInfoAdapter(mContext);
                quickAdapter.addData(userBase.getListLabel());
                LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
                layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvTable.setLayoutManager(layoutmanager);
                rvTable.setAdapter(quickAdapter);
            } else {
                RecyclerView rvTable = helper.getView(R.id.rv_table_list);
                rvTable.setAdapter(null);
            }

            // The button text comes straight from the item. Only the three labels checked below
            // change enabled state and color; any other text leaves both as the reused view had
            // them.
            final String stateDesc = item.getStateDesc();
            helper.setText(R.id.tv_match, stateDesc);
                if (("等待邀请").equals(stateDesc) || ("发起PK").equals(stateDesc)  ) {
                    helper.setEnabled(R.id.tv_match, true);
                    helper.setTextColor(R.id.tv_match, FloatingApplication.getInstance().getResources().getColor(R.color.white));
                }else if(("等待回应").equals(stateDesc) ){
                    helper.setEnabled(R.id.tv_match, false);
                    helper.setTextColor(R.id.tv_match, FloatingApplication.getInstance().getResources().getColor(R.color.dec_text_color));
                }

            // getAdapterPosition is read when the tap happens, not at bind time, so it follows
            // moves. It is RecyclerView.NO_POSITION (-1) while the row is pending removal or
            // layout.
            helper.setOnClickListener(R.id.tv_match, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PKInviteEvent(item, helper.getAdapterPosition()));
                        // Only the views change here, not item's stateDesc. A later rebind shows
                        // whatever the item then holds, which this disabled look matches only if
                        // it reads "等待回应".
                        helper.setEnabled(R.id.tv_match, false);
                        helper.setTextColor(R.id.tv_match, FloatingApplication.getInstance().getResources().getColor(R.color.dec_text_color));
                        helper.setText(R.id.tv_match, "等待回应");
                }
            });
        }
        // 胜
        helper.setText(R.id.tv_week_victory, item.getWins());
        // 平
        helper.setText(R.id.tv_week_draw, item.getTie());
        // 败
        helper.setText(R.id.tv_week_defeat, item.getLose());

    }

}
