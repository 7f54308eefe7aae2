package os.imlive.yoyo.ui.msg.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DateUtil;

/**
 * Secretary notices in the conversation row layout, without the slide buttons.
 */
public class SecretaryMsgAdapter extends BaseQuickAdapter<YoYoChatMsg, BaseViewHolder> {

    public SecretaryMsgAdapter() {
        super(R.layout.list_item_remote_msg);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YoYoChatMsg item) {
        ImageLoader.loadCircle(mContext, item.getHead(), helper.getView(R.id.head_img), R.drawable.comm_head_round);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.content_tv, item.getContent());
        helper.setText(R.id.time_tv, DateUtil.getFormatDate(item.getTime(), "MM-dd HH:mm"));
        helper.setGone(R.id.unread_tv, false);
        helper.setGone(R.id.read_tv, false);
        helper.setGone(R.id.delete_tv, false);
    }
}
