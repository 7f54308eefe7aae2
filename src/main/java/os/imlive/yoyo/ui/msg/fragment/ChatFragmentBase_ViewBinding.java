package os.imlive.yoyo.ui.msg.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.msg.widget.ChatListView;
import os.imlive.yoyo.ui.msg.widget.ScrollFaceOperationChat;

public class ChatFragmentBase_ViewBinding implements Unbinder {
  public ChatFragmentBase target;

  public View[] clickViews;

  @UiThread
  public ChatFragmentBase_ViewBinding(final ChatFragmentBase target, View source) {
    this.target = target;

    target.chatTvUsername = Utils.findRequiredViewAsType(source, R.id.chat_tv_username, "field 'chatTvUsername'", AppCompatTextView.class);
    target.chattingLv = Utils.findRequiredViewAsType(source, R.id.chatting_lv, "field 'chattingLv'", ChatListView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", EditText.class);
    target.faceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'faceBtn'", ImageButton.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    target.scrollFaceOperation = Utils.findRequiredViewAsType(source, R.id.scroll_face_operation, "field 'scrollFaceOperation'", ScrollFaceOperationChat.class);
    int[] ids = {R.id.chat_iv_back, R.id.chat_iv_more, R.id.btn_send_msg, R.id.face_btn, R.id.photo_btn, R.id.pic_btn, R.id.send_gift_img};
    clickViews = new View[ids.length];
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragmentBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTvUsername = null;
    target.chattingLv = null;
    target.messageEt = null;
    target.faceBtn = null;
    target.btnSendMsg = null;
    target.scrollFaceOperation = null;
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
