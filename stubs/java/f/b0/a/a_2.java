// Stands in for outside helper code: a floating text that rises and fades above a view.
package f.b0.a;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class a_2 {
    public final a_3 builder;
    public TextView view;

    public a_2(a_3 builder) {
        this.builder = builder;
    }

    /** Attaches the (still hidden) text to the activity's content. */
    public void a() {
        view = new TextView(builder.a);
        view.setTextColor(builder.b);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.c);
        view.setText(builder.e);
        view.setVisibility(View.INVISIBLE);
        ((ViewGroup) builder.a.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the text at the anchor plus the offsets, floats it up and removes it. */
    public void b(View anchor) {
        int[] at = new int[2], base = new int[2];
        anchor.getLocationOnScreen(at);
        ((View) view.getParent()).getLocationOnScreen(base);
        view.setX(at[0] - base[0] + builder.f);
        view.setY(at[1] - base[1] + builder.g);
        view.setVisibility(View.VISIBLE);
        view.animate().translationYBy(-3f * builder.c).alpha(0f).setDuration(1000)
                .withEndAction(() -> ((ViewGroup) view.getParent()).removeView(view));
    }

    public static class a_3 {
        public final Activity a;
        public int b;
        public int c;
        public String e;
        public int f;
        public int g;

        public a_3(Activity activity) {
            a = activity;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
