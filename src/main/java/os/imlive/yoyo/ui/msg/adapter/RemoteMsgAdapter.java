package os.imlive.yoyo.ui.msg.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.MsgSlideEvent;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DateUtil;

/**
 * Conversation rows; a tap on the row goes to the item-child listener, the slide buttons post a
 * MsgSlideEvent (0 read, 1 delete) for the row's position.
 */
public class RemoteMsgAdapter extends BaseQuickAdapter<YoYoChatMsg, BaseViewHolder> {

    public RemoteMsgAdapter(Context context) {
        super(R.layout.list_item_remote_msg);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YoYoChatMsg item) {
        ImageLoader.loadCircle(mContext, item.getHead(), helper.getView(R.id.head_img), R.drawable.comm_head_round);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.content_tv, item.getRemoteContent());
        helper.setText(R.id.time_tv, DateUtil.getFormatDate(item.getTime(), "MM-dd HH:mm"));
        helper.setText(R.id.unread_tv, String.valueOf(item.getUnreadCount()));
        helper.setGone(R.id.unread_tv, item.getUnreadCount() > 0);
        helper.addOnClickListener(R.id.content_ll);
        helper.setOnClickListener(R.id.read_tv, v -> EventBus.getDefault().post(new MsgSlideEvent(0, helper.getAdapterPosition())));
        helper.setOnClickListener(R.id.delete_tv, v -> EventBus.getDefault().post(new MsgSlideEvent(1, helper.getAdapterPosition())));
    }
}
