/*
 * Shows system notices in a RecyclerView, with one row layout that switches between two cards. A
 * message with no image shows a plain text card; one with an image shows a picture card with a
 * title, a date, a banner and body text. A message that has a link URL gets a button label, and
 * both cards receive the same click handler. When clicked, links with host "liveroomlink" hand
 * their tid to OnSystemUrlClickListener and all other links go to PageRouter. The banner size is
 * computed once in the constructor and shared by every row.
 */
package os.imlive.yoyo.ui.msg.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;


import java.util.List;

import okhttp3.HttpUrl;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.DensityUtil;

public class ChatSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FragmentActivity context;
    public List<YoYoChatMsg> chatMessages;
    public LayoutInflater mLayoutInflater;
    public LinearLayout.LayoutParams layoutParams;
    public OnSystemUrlClickListener onSystemUrlClickListener;

    /**
     * The activity is kept as well, because PageRouter.jump needs it when a notice link is
     * clicked.
     */
    public ChatSystemAdapter(FragmentActivity context, List<YoYoChatMsg> chatMessages) {
        this.context = context;
        this.chatMessages = chatMessages;
        this.mLayoutInflater = LayoutInflater.from(context);
        // The banner width is the screen width minus 56dp, and its height keeps a 327:102 ratio.
        // For example, wh = 981px gives 102 * 981 / 327 = 306px; integer division truncates any
        // remainder.
        int wh = DensityUtil.getScreenWidth() - DensityUtil.dp2px(56);
        layoutParams = new LinearLayout.LayoutParams(wh, 102 * wh / 327);
        layoutParams.setMargins(DensityUtil.dp2px(12), DensityUtil.dp2px(12), DensityUtil.dp2px(12), DensityUtil.dp2px(8));
    }

    @Override
    public int getItemCount() {
        return chatMessages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_chat_system, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MessageViewHolder viewHolder = (MessageViewHolder) holder;
        final YoYoChatMsg chatMsg = chatMessages.get(position);

        // Every row gets the same LayoutParams instance, so a change to layoutParams affects all
        // banners.
        viewHolder.systemPicImg.setLayoutParams(layoutParams);
        // The time label is shown for the first row, or when DateUtil.checkSendTime accepts the
        // gap to the previous message; otherwise it is hidden.
        if (position == 0 || DateUtil.checkSendTime(chatMsg.getTime(), chatMessages.get(position - 1).getTime())) { //与上条消息间隔过短不显示时间
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.timeTv.setText(DateUtil.getFormatDate(chatMsg.getTime(), "MM-dd HH:mm"));
        } else {
            viewHolder.timeTv.setVisibility(View.GONE);
        }
        // Rows with no URL get a null listener, which also removes any handler a reused holder
        // still has from its previous message.
        View.OnClickListener systemClick = TextUtils.isEmpty(chatMsg.getSystemYoYoUrl()) ? null : getSystemClick(chatMsg);
        viewHolder.llCommMessage.setOnClickListener(systemClick);
        viewHolder.llSystemMessage.setOnClickListener(systemClick);
        // An empty image URL selects the text card; the two cards are toggled together so only one
        // is visible.
        if (TextUtils.isEmpty(chatMsg.getImage())) {
            viewHolder.llCommMessage.setVisibility(View.VISIBLE);
            viewHolder.llSystemMessage.setVisibility(View.GONE);
            viewHolder.msgTextTv.setText(chatMsg.getSystemContent() != null ? chatMsg.getSystemContent() : "");
            if (!TextUtils.isEmpty(chatMsg.getSystemYoYoUrl())) {
                viewHolder.clickTv.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
                // A null button text falls back to a fixed default label.
                viewHolder.clickTv.setText(chatMsg.getSystemButton() != null ? chatMsg.getSystemButton() : "查看详情");
            } else {
                viewHolder.clickTv.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llCommMessage.setVisibility(View.GONE);
            viewHolder.llSystemMessage.setVisibility(View.VISIBLE);
            viewHolder.systemContentTv.setText(chatMsg.getSystemContent() != null ? chatMsg.getSystemContent() : "");
            viewHolder.systemTitleTv.setText(chatMsg.getSystemTitle() != null ? chatMsg.getSystemTitle() : "");
            // The picture card formats its date with its own pattern, separate from the shared
            // time label above.
            viewHolder.systemTimeTv.setText(DateUtil.getFormatDate(chatMsg.getTime(), "MM月d日 HH:mm"));
            // Loads the banner with corner radius 10 and shows default_banner_bg until the image
            // arrives or if it fails.
            ImageLoader.loadRect(FloatingApplication.getInstance(), chatMsg.getImage(), viewHolder.systemPicImg, 10, R.mipmap.default_banner_bg);
            if (!TextUtils.isEmpty(chatMsg.getSystemYoYoUrl())) {
                viewHolder.systemClickTv.setVisibility(View.VISIBLE);
                viewHolder.systemLineView.setVisibility(View.VISIBLE);
                viewHolder.systemClickTv.setText(chatMsg.getSystemButton() != null ? chatMsg.getSystemButton() : "查看详情");
            } else {
                viewHolder.systemClickTv.setVisibility(View.GONE);
                viewHolder.systemLineView.setVisibility(View.GONE);
            }
        }
        viewHolder.topView.setVisibility(position == chatMessages.size() - 1 ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener getSystemClick(YoYoChatMsg chatMsg) {
        return v -> {
            String systemUrl = chatMsg.getSystemYoYoUrl();
            if (TextUtils.isEmpty(systemUrl)) return;
            HttpUrl httpUrl = HttpUrl.parse(systemUrl.replaceAll("popolive", "http").replaceAll("yoyolive", "http"));
            // URLs that still cannot be parsed after the substitution are ignored.
            if (httpUrl == null || httpUrl.host() == null)
                return;
            if ("liveroomlink".equals(httpUrl.host())) {
                String tid = httpUrl.queryParameter("tid");
                if (onSystemUrlClickListener != null) {
                    onSystemUrlClickListener.iniTid(tid);
                }
            } else {
                // Other hosts are routed with the original, unmodified URL, not the rewritten one.
                PageRouter.jump(context, chatMsg.getSystemYoYoUrl());
            }
        };

    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinding class when the
     * holder is created.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.msg_text_tv)
        public TextView msgTextTv;
        @BindView(R.id.line_view)
        public View lineView;
        @BindView(R.id.click_tv)
        public TextView clickTv;
        @BindView(R.id.ll_comm_message)
        public LinearLayout llCommMessage;
        @BindView(R.id.system_title_tv)
        public TextView systemTitleTv;
        @BindView(R.id.system_time_tv)
        public TextView systemTimeTv;
        @BindView(R.id.system_pic_img)
        public AppCompatImageView systemPicImg;
        @BindView(R.id.system_content_tv)
        public TextView systemContentTv;
        @BindView(R.id.system_line_view)
        public View systemLineView;
        @BindView(R.id.system_click_tv)
        public TextView systemClickTv;
        @BindView(R.id.ll_system_message)
        public LinearLayout llSystemMessage;
        @BindView(R.id.top_view)
        public View topView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The listener is read when a link is clicked, so setting it after the rows are bound still
     * takes effect; if none is set, live-room links do nothing.
     */
    public void setOnSystemUrlClickListener(OnSystemUrlClickListener onSystemUrlClickListener) {
        this.onSystemUrlClickListener = onSystemUrlClickListener;
    }

    public interface OnSystemUrlClickListener {
        void iniTid(String str);
    }
}
