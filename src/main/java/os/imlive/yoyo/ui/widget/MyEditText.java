/*
 * An EditText with a clear icon on the right that shows only while the trimmed text is non-empty.
 * An ACTION_UP touch over the icon's width empties the field. dRight holds the current icon and is
 * set by the constructors, by resetDrawable and by any non-null right drawable passed to
 * setCompoundDrawables.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import os.imlive.yoyo.R;

public class MyEditText extends AppCompatEditText {

    public Drawable dRight;
    public Rect rBounds;
    public Context context;

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initEditText();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEditText();
    }

    public MyEditText(Context context) {
        super(context);
        this.context = context;
        initEditText();
    }

    private void initEditText() {
        dRight = context.getResources().getDrawable(R.drawable.btn_delete_input);
        // Bounds must be set because setCompoundDrawables draws each drawable at its own bounds.
        dRight.setBounds(0, 0, dRight.getMinimumWidth(), dRight.getMinimumHeight());
        setEditTextDrawable();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        dRight = null;
        rBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, so while the icon is hidden, taps do not clear the text.
        if (dRight != null && getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            rBounds = dRight.getBounds();
            final int x = (int) event.getX();
            //判断触摸点是否在水平范围内
            boolean isInnerWidth = (x > (getWidth() - rBounds.width()));

            //触摸点为删除图标的点击的时候把文本清除
            if (isInnerWidth) {
                setText("");
                // Turning the event into a cancel before super sees it stops the tap from acting
                // as a normal text tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable leaves dRight unchanged, so hiding the icon keeps it ready to show
        // again.
        if (right != null)
            dRight = right;

        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void resetDrawable(int drawableId) {
        dRight = context.getResources().getDrawable(drawableId);
        dRight.setBounds(0, 0, dRight.getMinimumWidth(), dRight.getMinimumHeight());
        setEditTextDrawable();
    }

    public void setEditTextDrawable() {
        // Reads the text once per call, so the icon reflects the text at the moment of the call.
        if (getText().toString().trim().length() == 0) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, dRight, null);
        }
    }

    public void setEditTextDrawableGone() {
        setCompoundDrawables(null, null, null, null);
    }
}
