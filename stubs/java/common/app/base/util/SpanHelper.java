// Stands in for outside helper code: builds a styled text piece by piece.
package common.app.base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpanHelper {
    public final SpannableStringBuilder spannable = new SpannableStringBuilder();
    public final TextView view;
    public CharSequence text;
    public Integer foregroundColor;

    public SpanHelper(CharSequence text, TextView view) {
        this.text = text;
        this.view = view;
    }

    /** Appends the current text with the current style. */
    public void apply() {
        int start = spannable.length();
        spannable.append(text);
        if (foregroundColor != null) {
            spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (view != null) {
            view.setText(spannable);
        }
    }
}
