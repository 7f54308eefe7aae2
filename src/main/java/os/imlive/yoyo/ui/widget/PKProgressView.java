package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import os.imlive.yoyo.util.DensityUtil;

/**
 * PK score bar: the left side's share of the width follows its share of the score, kept between a
 * quarter and three quarters (half each when both are 0), with each score written at its end.
 */
public class PKProgressView extends View {
    public int leftNum;
    public int rightNum;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PKProgressView(Context context) {
        this(context, null);
    }

    public PKProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.sp2px(11));
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
        invalidate();
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float ratio;
        if (leftNum == 0 && rightNum == 0) {
            ratio = 0.5f;
        } else {
            ratio = Math.max(0.25f, Math.min(0.75f, leftNum / (float) (leftNum + rightNum)));
        }
        int w = getWidth();
        int h = getHeight();
        float split = w * ratio;
        paint.setColor(Color.parseColor("#FF4A7E"));
        canvas.drawRect(0, 0, split, h, paint);
        paint.setColor(Color.parseColor("#3FA2FF"));
        canvas.drawRect(split, 0, w, h, paint);
        paint.setColor(Color.WHITE);
        float y = h / 2f - (paint.ascent() + paint.descent()) / 2;
        float pad = DensityUtil.dp2px(8);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.valueOf(leftNum), pad, y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(rightNum), w - pad, y, paint);
    }
}
