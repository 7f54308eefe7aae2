/*
 * Binds the views of a ChatSystemAdapter.MessageViewHolder to its fields and clears them again,
 * ButterKnife style. The constructor looks up each view by id in the inflated row and assigns it
 * to the matching field. If a view is missing or has the wrong type, findRequiredViewAsType
 * throws, and the quoted field name shows which one failed. unbind sets every field back to null
 * and may run only once.
 */
package os.imlive.yoyo.ui.msg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class ChatSystemAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    public ChatSystemAdapter.MessageViewHolder target;

    @UiThread
    public ChatSystemAdapter$MessageViewHolder_ViewBinding(ChatSystemAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.msgTextTv = Utils.findRequiredViewAsType(source, R.id.msg_text_tv, "field 'msgTextTv'", TextView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.clickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'clickTv'", TextView.class);
        target.llCommMessage = Utils.findRequiredViewAsType(source, R.id.ll_comm_message, "field 'llCommMessage'", LinearLayout.class);
        target.systemTitleTv = Utils.findRequiredViewAsType(source, R.id.system_title_tv, "field 'systemTitleTv'", TextView.class);
        target.systemTimeTv = Utils.findRequiredViewAsType(source, R.id.system_time_tv, "field 'systemTimeTv'", TextView.class);
        target.systemPicImg = Utils.findRequiredViewAsType(source, R.id.system_pic_img, "field 'systemPicImg'", AppCompatImageView.class);
        target.systemContentTv = Utils.findRequiredViewAsType(source, R.id.system_content_tv, "field 'systemContentTv'", TextView.class);
        target.systemLineView = Utils.findRequiredView(source, R.id.system_line_view, "field 'systemLineView'");
        target.systemClickTv = Utils.findRequiredViewAsType(source, R.id.system_click_tv, "field 'systemClickTv'", TextView.class);
        target.llSystemMessage = Utils.findRequiredViewAsType(source, R.id.ll_system_message, "field 'llSystemMessage'", LinearLayout.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSystemAdapter.MessageViewHolder target = this.target;
        // A second unbind finds target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the holder is not kept alive by
        // this binding object.
        this.target = null;

        target.timeTv = null;
        target.msgTextTv = null;
        target.lineView = null;
        target.clickTv = null;
        target.llCommMessage = null;
        target.systemTitleTv = null;
        target.systemTimeTv = null;
        target.systemPicImg = null;
        target.systemContentTv = null;
        target.systemLineView = null;
        target.systemClickTv = null;
        target.llSystemMessage = null;
        target.topView = null;
    }
}
