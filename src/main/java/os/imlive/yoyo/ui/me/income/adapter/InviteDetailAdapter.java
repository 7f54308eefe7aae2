/*
 * Binds each invite record to a row showing the name, the short id prefixed with "ID:", the time
 * and a circular avatar, passing R.drawable.comm_head_round to the loader alongside the avatar
 * address.
 */
package os.imlive.yoyo.ui.me.income.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.InviteDetailRecordInfo;
import os.imlive.yoyo.loader.ImageLoader;

public class InviteDetailAdapter extends BaseQuickAdapter<InviteDetailRecordInfo, BaseViewHolder> {

    public InviteDetailAdapter() {
        super(R.layout.list_item_invite);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InviteDetailRecordInfo item) {
        AppCompatImageView headImg = helper.getView(R.id.head_img);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.id_tv, "ID:" + item.getShortId());
        helper.setText(R.id.date_tv, item.getTime());
        // mContext is the context that BaseQuickAdapter stores when it creates view holders.
        ImageLoader.loadCircle(mContext, item.getHead(), headImg, R.drawable.comm_head_round);
    }
}
