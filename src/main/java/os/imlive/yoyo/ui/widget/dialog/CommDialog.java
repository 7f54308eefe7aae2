/*
 * Builds a reusable confirm dialog from one inflated layout holding a title, an optional body,
 * cancel and sure buttons and a close icon. The int-resource overloads turn IDs into strings and
 * pass them on to the String forms of showDialogComm or showOneButtonDialog. Each of those first
 * resets button visibility, labels and the close icon, so a reused instance carries no state from
 * an earlier call. It then wires the listeners and calls judgeShow to attach and size the window,
 * and the Close variants show the icon only after that.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import os.imlive.yoyo.R;

public class CommDialog extends Dialog {

    /**
     * Shared fallback that only closes the dialog; the close icon uses it, and so does any button
     * given no listener.
     */
    public View.OnClickListener dismissClickListener = v -> {
        dismiss();
    };

    public Resources resources;
    public ViewGroup mViewGroup = null;
    public TextView sure_tv;
    public TextView cancel_tv;
    public TextView dialog_text;
    public TextView content_text;
    public AppCompatImageView close_img;
    public View empty_view;

    public CommDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.resources = context.getResources();
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_comm, null);
        cancel_tv = mViewGroup.findViewById(R.id.cancel_tv);
        sure_tv = mViewGroup.findViewById(R.id.sure_tv);
        dialog_text = mViewGroup.findViewById(R.id.dialog_text);
        content_text = mViewGroup.findViewById(R.id.content_text);
        empty_view = mViewGroup.findViewById(R.id.empty_view);
        close_img = mViewGroup.findViewById(R.id.close_img);
        close_img.setOnClickListener(dismissClickListener);
        // Unlike the agreement dialogs, a tap outside or Back dismisses this one.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Sets the inflated layout as the content on every show, at full width and wrapped height,
     * with the fade animation and zero decor padding.
     */
    private void judgeShow() {
        Window window = getWindow(); // 获取对话框窗口
        if (window == null) {
            return;
        }
        window.setContentView(mViewGroup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.animation_fade;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);

        show();
    }

    public void showDialogComm(View.OnClickListener sureToDo, int content, View.OnClickListener cancelToDo, int cancel,
                               int sure, int title) {
        showDialogComm(sureToDo, resources.getString(content), cancelToDo, resources.getString(cancel),
                resources.getString(sure), resources.getString(title));
    }

    public void showDialogCommClose(View.OnClickListener sureToDo, int content, View.OnClickListener cancelToDo,
                                    int cancel, int sure, int title) {
        showDialogComm(sureToDo, resources.getString(content), cancelToDo, resources.getString(cancel),
                resources.getString(sure), resources.getString(title));
        close_img.setVisibility(View.VISIBLE);
    }

    public void showDialogComm(View.OnClickListener sureToDo, int content, View.OnClickListener cancelToDo, int cancel, int sure, String title) {
        showDialogComm(sureToDo, resources.getString(content), cancelToDo, resources.getString(cancel),
                resources.getString(sure), title);
    }

    /**
     * 显示dialog
     */
    public void showDialogComm(View.OnClickListener sureToDo, String content, View.OnClickListener cancelToDo,
                               String cancel, String sure, String title) {
        cancel_tv.setVisibility(View.VISIBLE);
        sure_tv.setVisibility(View.VISIBLE);
        cancel_tv.setText(R.string.cancel);
        sure_tv.setText(R.string.sure);
        close_img.setVisibility(View.GONE);
        // An empty or null title puts the content into the title view and hides the body view,
        // giving a dialog with a single text.
        if (TextUtils.isEmpty(title)){
            empty_view.setVisibility(View.VISIBLE);
            content_text.setVisibility(View.GONE);
            dialog_text.setText(content == null ? "" : content);
        }else {
            content_text.setVisibility(View.VISIBLE);
            content_text.setText(content == null ? "" : content);
            empty_view.setVisibility(View.VISIBLE);
            dialog_text.setText(title);
        }
        // The sure listener replaces any earlier one, and the dialog does not dismiss by itself
        // when sure is pressed.
        sure_tv.setOnClickListener(sureToDo);
        // A null cancelToDo makes cancel simply close the dialog.
        if (cancelToDo != null) {
            cancel_tv.setOnClickListener(cancelToDo);
        } else {
            cancel_tv.setOnClickListener(dismissClickListener);
        }
        // Null labels keep the defaults set above; for example, a null sure shows R.string.sure.
        if (cancel != null) {
            cancel_tv.setText(cancel);
        }
        if (sure != null) {
            sure_tv.setText(sure);
        }

        judgeShow();
    }

    /**
     * 显示dialog
     */
    public void showDialogCommClose(View.OnClickListener sureToDo, String content, View.OnClickListener cancelToDo,
                                    String cancel, String sure, String title) {
        showDialogComm(sureToDo, content, cancelToDo, cancel, sure, title);
        // Runs after showDialogComm has hidden the icon and shown the dialog, so the icon appears
        // on the dialog already on screen.
        close_img.setVisibility(View.VISIBLE);
    }

    public void showOneButtonDialog(String content, int sure, int title, View.OnClickListener listener) {
        showOneButtonDialog(content, resources.getString(sure), resources.getString(title), listener);
    }

    public void showOneButtonDialog(int content, int sure, String title, View.OnClickListener listener) {
        showOneButtonDialog(resources.getString(content), resources.getString(sure), title, listener);
    }

    /**
     * 显示dialog
     */
    public void showOneButtonDialog(String content, String sure, String title, View.OnClickListener listener) {
        // Hides cancel and the close icon, leaving the sure button as the only action.
        cancel_tv.setVisibility(View.GONE);
        close_img.setVisibility(View.GONE);
        cancel_tv.setText(R.string.cancel);
        sure_tv.setText(R.string.sure);
        // An empty or null sure keeps the R.string.sure label set on the line above.
        if (!TextUtils.isEmpty(sure)) {
            sure_tv.setText(sure);
        }
        empty_view.setVisibility(View.VISIBLE);
        // Back dismissal is turned on again on every one-button show, even if it was turned off
        // earlier on this instance.
        setCancelable(true);
        // Unlike showDialogComm, only a null title moves the content into the title view; an
        // empty string leaves the title empty and shows the content separately.
        if (title == null) {
            content_text.setVisibility(View.GONE);
            dialog_text.setText(content == null ? "" : content);
        } else {
            content_text.setVisibility(View.VISIBLE);
            content_text.setText(content == null ? "" : content);
            dialog_text.setText(title);
        }
        // With no listener the button just dismisses; with one, dismissing is left to that
        // listener.
        if (listener != null) {
            sure_tv.setOnClickListener(listener);
        } else {
            sure_tv.setOnClickListener(dismissClickListener);
        }
        judgeShow();
    }
}
