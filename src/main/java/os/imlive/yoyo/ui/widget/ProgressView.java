package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded progress bar: currentCount of maxCount filled with the given colour, or a gradient of
 * the given colours, over a faint track.
 */
public class ProgressView extends View {
    public float maxCount = 100;
    public int currentCount;
    public int[] colors = {0xFFFFFFFF};
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public void setColor(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setShader(null);
        paint.setColor(0x33FFFFFF);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        float section = maxCount > 0 ? Math.min(1f, currentCount / maxCount) : 0;
        if (section <= 0) {
            return;
        }
        rect.right = getWidth() * section;
        if (colors.length > 1) {
            paint.setShader(new LinearGradient(0, 0, rect.right, 0, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(colors[0]);
        }
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
