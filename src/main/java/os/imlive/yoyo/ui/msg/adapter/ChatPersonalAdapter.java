/*
 * Renders a one-to-one chat as a ListView. Each YoYoChatMsg becomes a row built from the
 * right-hand layout when its direction is 1 and from the left-hand layout otherwise. getView
 * reuses a recycled row only if the row was built for the same direction. It then binds the
 * timestamp, the long-click handlers and one of four content modes chosen by payload type: image,
 * gift, text-link greeting or plain text. Resend, long-click, avatar and link actions are passed
 * to the ChatOperationListener given to the constructor. The current user is read once in the
 * constructor and serves every right-hand row.
 */
package os.imlive.yoyo.ui.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.msg.activity.ChatImageActivity;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.FaceUtil;

/**
 * Holds the caller's message list by reference and reads it on every getCount and getView call, so
 * the caller must call notifyDataSetChanged after changing it.
 */
public class ChatPersonalAdapter extends BaseAdapter {
    public Context context;
    public List<YoYoChatMsg> chatMessages;
    public LayoutInflater mLayoutInflater;
    /**
     * Maximum edge of an image bubble in pixels (140dp), used when resizing image messages.
     */
    public int max_width_height;
    public int from_padding_12;
    public FaceUtil faceUtil;
    /**
     * Avatar and headwear URLs of the other party, shown on every left-hand row.
     */
    public String headUrl;
    public String headwearUrl;
    public ChatOperationListener chatOperationListener;
    /**
     * Snapshot of the logged-in user from UserManager; later changes are not seen unless the
     * adapter is rebuilt.
     */
    public User user;

    public ChatPersonalAdapter(Context context, List<YoYoChatMsg> chatMessages, String headUrl, String headwearUrl, ChatOperationListener chatOperationListener) {
        this.context = context;
        this.chatMessages = chatMessages;
        this.headUrl = headUrl;
        this.headwearUrl = headwearUrl;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.chatOperationListener = chatOperationListener;
        faceUtil = new FaceUtil(context);
        from_padding_12 = DensityUtil.dp2px(12);
        max_width_height = DensityUtil.dp2px(140);
        user = UserManager.getInstance().getUser();
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return chatMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        YoYoChatMsg chatMsg = chatMessages.get(position);
        // A recycled row is reused only when its holder's flag equals this message's direction.
        // For example, a left row (flag 0) offered for a message with direction 1 is dropped and a
        // right-hand layout is inflated, because the two layouts hold different views.
        if (convertView == null || ((ViewHolder) convertView.getTag()).flag != chatMsg.getDirection()) {
            viewHolder = new ViewHolder();
            if (chatMsg.getDirection() == 1) {//自己发送的消息显示在右侧
                viewHolder.flag = 1;
                convertView = mLayoutInflater.inflate(R.layout.list_item_chat_right, null);
                viewHolder.headwear = convertView.findViewById(R.id.iv_headwear);
                viewHolder.head_image = convertView.findViewById(R.id.head_image);
                // With no logged-in user the right avatar and headwear stay at their layout
                // defaults, and the avatar click does nothing.
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getHeadwearUrl())) {
                        //显示已经装备的头像框
                        viewHolder.headwear.setVisibility(View.VISIBLE);
                        // Headwear and avatar are loaded only when a row is inflated, not on each
                        // bind; this works because every right row shows the same user and every
                        // left row the same peer.
                        ImageLoader.load(FloatingApplication.getInstance(), user.getHeadwearUrl(), viewHolder.headwear);
                    }
                    ImageLoader.loadCircle(FloatingApplication.getInstance(), user.getAvatar(), viewHolder.head_image, R.drawable.comm_head_round);
                }
                viewHolder.head_image.setOnClickListener(v -> {
                    if (chatOperationListener != null && user != null) {
                        chatOperationListener.goToUserInfo(user.getUid());
                    }
                });
            } else {
                viewHolder.flag = 0;
                convertView = mLayoutInflater.inflate(R.layout.list_item_chat_left, null);
                viewHolder.headwear = convertView.findViewById(R.id.iv_headwear);
                viewHolder.head_image = convertView.findViewById(R.id.head_image);
                viewHolder.lly_say_hello = convertView.findViewById(R.id.lly_say_hello);
                viewHolder.tv_msg_text = convertView.findViewById(R.id.tv_msg_text);
                if (!TextUtils.isEmpty(headwearUrl)) {
                    //显示已经装备的头像框
                    viewHolder.headwear.setVisibility(View.VISIBLE);
                    ImageLoader.load(FloatingApplication.getInstance(), headwearUrl, viewHolder.headwear);
                }
                ImageLoader.loadCircle(FloatingApplication.getInstance(), headUrl, viewHolder.head_image, R.drawable.comm_head_round);
                viewHolder.head_image.setOnClickListener(v -> {
                    if (chatOperationListener != null) {
                        // The adapter holds no uid for the other party, so it sends 0L and leaves
                        // it to the listener to work out whose profile to open.
                        chatOperationListener.goToUserInfo(0L);
                    }
                });
                // This listener is attached when the row is inflated and is replaced on every bind
                // below, so a recycled row opens the link of its current message.
                viewHolder.lly_say_hello.setOnClickListener(v -> {
                    if (chatOperationListener != null) {
                        chatOperationListener.initUrl(chatMsg.getSystemYoYoUrl());
                    }
                });
            }
            // These views are looked up after the branch because both layouts have them;
            // lly_say_hello and tv_msg_text are looked up only for left rows and stay null in
            // right-hand holders.
            viewHolder.state_img = convertView.findViewById(R.id.state_img);
            viewHolder.progressbar = convertView.findViewById(R.id.progressbar);
            viewHolder.msg_text_tv = convertView.findViewById(R.id.msg_text_tv);
            viewHolder.time_tv = convertView.findViewById(R.id.time_tv);
            viewHolder.chat_img = convertView.findViewById(R.id.chat_img);
            viewHolder.top_view = convertView.findViewById(R.id.top_view);
            viewHolder.content_tv = convertView.findViewById(R.id.content_tv);
            viewHolder.ll_comm_message = convertView.findViewById(R.id.ll_comm_message);
            viewHolder.gift_ll = convertView.findViewById(R.id.gift_ll);
            viewHolder.gift_img = convertView.findViewById(R.id.gift_img);
            viewHolder.gift_name_tv = convertView.findViewById(R.id.gift_name_tv);
            viewHolder.gift_dec_tv = convertView.findViewById(R.id.gift_dec_tv);
            convertView.setTag(viewHolder);
        }
        // Reading the tag here covers both cases: a holder just created above and one carried by a
        // reused row.
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.ll_comm_message.setVisibility(View.VISIBLE);

        // Position 0 has no earlier message and always shows its time. Any other row shows its
        // time only when DateUtil.checkSendTime accepts the gap to the message before it.
        if (position != 0 && !DateUtil.checkSendTime(chatMsg.getTime(), chatMessages.get(position - 1).getTime())) { //与上条消息间隔过短不显示时间
            viewHolder.time_tv.setVisibility(View.GONE);
        } else {
            viewHolder.time_tv.setVisibility(View.VISIBLE);
            viewHolder.time_tv.setText(DateUtil.getFormatDate(chatMsg.getTime(), "MM-dd HH:mm"));
        }
        // The long-click listeners are rebuilt on every bind so that a reused row reports its
        // current position and message, not those of the message it showed before.
        viewHolder.msg_text_tv.setOnLongClickListener(getLongClick(position, chatMsg));
        viewHolder.chat_img.setOnLongClickListener(getLongClick(position, chatMsg));
        viewHolder.gift_ll.setOnLongClickListener(getLongClick(position, chatMsg));
        // The image and gift containers are hidden first; the payload branch below shows only the
        // one it needs, so a reused row does not keep its old content.
        viewHolder.chat_img.setVisibility(View.GONE);
        viewHolder.gift_ll.setVisibility(View.GONE);
        if (chatMsg.getDirection() != 1) {
            viewHolder.lly_say_hello.setVisibility(View.GONE);
            viewHolder.lly_say_hello.setOnClickListener(v -> {
                if (chatOperationListener != null) {
                    chatOperationListener.initUrl(chatMsg.getSystemYoYoUrl());
                }
            });
        }
        // Only the last row shows top_view; with 5 messages that is position 4.
        viewHolder.top_view.setVisibility(position == chatMessages.size() - 1 ? View.VISIBLE : View.GONE);
        // Payload types are compared by the enum constant's name string. A type that matches none
        // of the three names falls through to plain text.
        if (chatMsg.getPayLoadType().equals(PayloadType.USER_IMG.name())) {
            viewHolder.chat_img.setOnClickListener(v -> {
                Intent intent = new Intent(context, ChatImageActivity.class);
                intent.putExtra("url", chatMsg.getImage());
                context.startActivity(intent);
            });
            viewHolder.chat_img.setVisibility(View.VISIBLE);
            viewHolder.msg_text_tv.setVisibility(View.GONE);
            viewHolder.progressbar.setVisibility(View.GONE);
            viewHolder.state_img.setVisibility(View.GONE);
            // Loads with corner radius 10, limited to max_width_height.
            ImageLoader.setImageWithWithRadiusReSize(chatMsg.getImage(), viewHolder.chat_img, 10, max_width_height);
            // Send state is shown only for the user's own images: state 0 shows the progress bar,
            // state 2 shows the retry icon, and any other state shows neither.
            if (chatMsg.getDirection() == 1) {
                if (chatMsg.getState() == 0) {
                    viewHolder.progressbar.setVisibility(View.VISIBLE);
                } else if (chatMsg.getState() == 2) {
                    viewHolder.state_img.setVisibility(View.VISIBLE);
                    viewHolder.state_img.setOnClickListener(v -> {
                        if (chatOperationListener != null) {
                            // Passes the position captured at bind time, so the listener gets the
                            // index this row had when it was last bound.
                            chatOperationListener.resendMessage(position, chatMsg);
                        }
                    });
                }
            }
        } else if (chatMsg.getPayLoadType().equals(PayloadType.USER_GIFT.name())) {
            viewHolder.gift_ll.setVisibility(View.VISIBLE);
            viewHolder.msg_text_tv.setVisibility(View.GONE);
            viewHolder.progressbar.setVisibility(View.GONE);
            viewHolder.state_img.setVisibility(View.GONE);
            ImageLoader.load(FloatingApplication.getInstance(), chatMsg.getGiftIcon(), viewHolder.gift_img);
            // A null title becomes an empty string so that no old gift name stays on a reused row.
            viewHolder.gift_name_tv.setText(chatMsg.getGiftTitle() != null ? chatMsg.getGiftTitle() : "");
            if (TextUtils.isEmpty(chatMsg.getGiftContent())) {
                viewHolder.gift_dec_tv.setVisibility(View.GONE);
            } else {
                viewHolder.gift_dec_tv.setVisibility(View.VISIBLE);
                viewHolder.gift_dec_tv.setText(chatMsg.getGiftContent());
            }
        } else if (chatMsg.getPayLoadType().equals(PayloadType.USER_TEXT_LINK.name())) {//打招呼
            viewHolder.lly_say_hello.setVisibility(View.VISIBLE);
            viewHolder.msg_text_tv.setVisibility(View.GONE);
            ImageLoader.load(FloatingApplication.getInstance(), chatMsg.getGiftIcon(), viewHolder.gift_img);
            // Greeting text gets the same smiley spans as plain text, written into the say-hello
            // box instead of msg_text_tv.
            viewHolder.tv_msg_text.setText(chatMsg.getContent() != null ? faceUtil.addSmileySpans(chatMsg.getContent()) : "");
        } else {
            // Fallback for every payload type not matched above.
            viewHolder.msg_text_tv.setVisibility(View.VISIBLE);
            viewHolder.msg_text_tv.setText(chatMsg.getContent() != null ? faceUtil.addSmileySpans(chatMsg.getContent()) : "");
            // Incoming text rows skip this block; no shown code ever makes their progress bar or
            // retry icon visible.
            if (chatMsg.getDirection() == 1) {
                if (chatMsg.getState() == 2) {
                    viewHolder.progressbar.setVisibility(View.GONE);
                    viewHolder.state_img.setVisibility(View.VISIBLE);
                    viewHolder.state_img.setOnClickListener(v -> {
                        if (chatOperationListener != null) {
                            chatOperationListener.resendMessage(position, chatMsg);
                        }
                    });
                } else if (chatMsg.getState() == 0) {
                    viewHolder.progressbar.setVisibility(View.VISIBLE);
                    viewHolder.state_img.setVisibility(View.GONE);
                } else {
                    viewHolder.progressbar.setVisibility(View.GONE);
                    viewHolder.state_img.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the row's view lookups; a new one is stored as the row's tag on each inflation.
     */
    public static class ViewHolder {
        public AppCompatImageView head_image;
        public AppCompatImageView headwear;
        public View top_view;
        public ImageView state_img;
        public TextView msg_text_tv;
        public TextView time_tv;
        public TextView content_tv;
        public View ll_comm_message;
        public LinearLayout lly_say_hello;
        public LinearLayout gift_ll;
        public AppCompatImageView gift_img;
        public TextView gift_name_tv;
        public TextView gift_dec_tv;
        public AppCompatTextView tv_msg_text;
        public ProgressBar progressbar;
        public AppCompatImageView chat_img;
        /**
         * Direction of the layout this holder was inflated for (1 right, 0 left), checked by
         * getView before a row is reused.
         */
        public int flag;
    }

    /**
     * Returns true even when no listener is set, so a long press is always consumed and no click
     * follows it.
     */
    private View.OnLongClickListener getLongClick(final int position, final YoYoChatMsg chatMsg) {
        return v -> {
            if (chatOperationListener != null) {
                chatOperationListener.onItemLongClick(position, chatMsg);
            }
            return true;
        };
    }

    /**
     * Supplied by the host screen; every callback is optional in effect, because the adapter
     * checks the listener for null before each call.
     */
    public interface ChatOperationListener {//消息及头像等操作的监听
        void resendMessage(int position, YoYoChatMsg chatMsg);

        void onItemLongClick(int position, YoYoChatMsg chatMsg);

        void goToUserInfo(long uid);

        void initUrl(String url);
    }
}
