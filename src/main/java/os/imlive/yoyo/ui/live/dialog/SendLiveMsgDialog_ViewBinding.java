/*
 * Connects the SendLiveMsgDialog layout to the dialog. The constructor finds five views by id,
 * stores four of them in the dialog's fields, and attaches a text watcher and debounced click
 * listeners that forward to onInputTextChanged and onViewClicked. It keeps its own reference to
 * each view it adds a listener to, so unbind can detach the listeners and null the dialog's
 * fields; unbind may run only once.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import os.imlive.yoyo.R;

public class SendLiveMsgDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  public SendLiveMsgDialog target;

  public View inputEdtView;

  public TextWatcher inputEdtViewTextWatcher;

  public View sendTvView;

  public View normalChatTvView;

  public View globalBarrageTvView;

  public View parentFlView;

  @UiThread
  public SendLiveMsgDialog_ViewBinding(SendLiveMsgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.msg_live_send_edt_input, "field 'mInputEdt' and method 'onInputTextChanged'");
    // castView checks the view's type and fails with the same kind of message if it is not an
    // EditText.
    target.mInputEdt = Utils.castView(view, R.id.msg_live_send_edt_input, "field 'mInputEdt'", EditText.class);
    inputEdtView = view;
    // Only onTextChanged is forwarded; the two other callbacks do nothing.
    inputEdtViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEdtViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.msg_live_send_tv_send, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.msg_live_send_tv_send, "field 'mSendTv'", TextView.class);
    sendTvView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished the
    // previous one, across all such listeners, so a double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_chat_tv, "field 'normalChatTv' and method 'onViewClicked'");
    target.normalChatTv = Utils.castView(view, R.id.normal_chat_tv, "field 'normalChatTv'", TextView.class);
    normalChatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.global_barrage_tv, "field 'globalBarrageTv' and method 'onViewClicked'");
    target.globalBarrageTv = Utils.castView(view, R.id.global_barrage_tv, "field 'globalBarrageTv'", TextView.class);
    globalBarrageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The backdrop gets only a click handler; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.parent_fl, "method 'onViewClicked'");
    parentFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLiveMsgDialog target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the detaching so a repeated call is caught by the check above.
    this.target = null;

    target.mInputEdt = null;
    target.mSendTv = null;
    target.normalChatTv = null;
    target.globalBarrageTv = null;

    ((TextView) inputEdtView).removeTextChangedListener(inputEdtViewTextWatcher);
    inputEdtViewTextWatcher = null;
    inputEdtView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    normalChatTvView.setOnClickListener(null);
    normalChatTvView = null;
    globalBarrageTvView.setOnClickListener(null);
    globalBarrageTvView = null;
    parentFlView.setOnClickListener(null);
    parentFlView = null;
  }
}
