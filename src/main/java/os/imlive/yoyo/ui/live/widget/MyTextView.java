/*
 * A text view whose isFocused always returns true, so behaviour that TextView ties to focus, such
 * as marquee scrolling, runs without the view really holding focus.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
