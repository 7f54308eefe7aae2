package os.imlive.yoyo.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches a window's visible frame: a shrink of more than a quarter of the view's height counts as
 * the keyboard being shown, and its return as closed.
 */
public class KeyboardWatcher {
    public Context context;
    public boolean keyboardShown;

    public KeyboardWatcher(Context context) {
        this.context = context;
    }

    public void init(View decorView, OnKeyboardToggleListener listener) {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int height = decorView.getRootView().getHeight();
            int keyboardSize = height - rect.bottom;
            if (keyboardSize > height / 4) {
                if (!keyboardShown) {
                    keyboardShown = true;
                    listener.onKeyboardShown(keyboardSize);
                }
            } else if (keyboardShown) {
                keyboardShown = false;
                listener.onKeyboardClosed();
            }
        });
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardClosed();
    }
}
