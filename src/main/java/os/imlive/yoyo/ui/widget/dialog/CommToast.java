/*
 * Shows text messages in a custom centered toast layout, with one Toast and one TextView kept per
 * instance and reused by every call. The long variants show at once. The short variants cancel the
 * current toast and post show to the main looper 300 ms later.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import os.imlive.yoyo.R;

public class CommToast {
    public TextView textView;
    public Toast toast;
    public Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Builds the toast only on the first call, so the duration passed then in gravity stays in
     * effect for later calls too; if building throws, the error is swallowed and toast stays null.
     */
    private void initToast(Context context, int gravity) {
        try {
            if (toast == null) {
                toast = new Toast(context);
                View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
                textView = toastView.findViewById(R.id.toast_text);
                toast.setView(toastView);
                toast.setDuration(gravity);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
        }

    }

    public void showLong(Context context, CharSequence content) {
        if (!TextUtils.isEmpty(content)) {
            initToast(context, Toast.LENGTH_LONG);
            textView.setText(content);
            toast.show();
        }
    }

    public void showShortly(Context context, CharSequence content) {
        try {
            if (!TextUtils.isEmpty(content)) {
                initToast(context, Toast.LENGTH_SHORT);
                toast.cancel();
                textView.setText(content);
                mHandler.postDelayed(() -> {
                    toast.show();
                }, 300);
            }
        } catch (Exception e) {
        }
    }

    /**
     * content is a string resource id here, and unlike the CharSequence overload there is no empty
     * check.
     */
    public void showLong(Context context, int content) {
        initToast(context, Toast.LENGTH_LONG);
        textView.setText(content);
        toast.show();
    }

    public void showShortly(Context context, int content) {
        try {
            initToast(context, Toast.LENGTH_SHORT);
            toast.cancel();
            textView.setText(content);
            mHandler.postDelayed(() -> {
                toast.show();
            }, 300);
        } catch (Exception e) {
        }
    }
}
