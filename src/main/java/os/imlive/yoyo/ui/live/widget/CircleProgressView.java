/*
 * Draws a progress ring as one stroked arc in a fixed yellow color. The arc sweeps mProgress
 * divided by mMaxProgress of a full circle and is fitted inside the largest square the view
 * allows. setProgress redraws on the UI thread, setProgressNotInUiThread requests a redraw from
 * any thread, and setMaxProgress takes effect only at the next draw.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import os.imlive.yoyo.util.DensityUtil;

public class CircleProgressView extends View {

    public static final String TAG = "CircleProgressBar";

    public int mMaxProgress = 100;
    public int mProgress = 30;

    public int mCircleLineStrokeWidth = 3;
    public final RectF mRectF;
    public final Paint mPaint;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 3 above is overwritten here, so the ring is drawn 4dp wide, converted to pixels.
        mCircleLineStrokeWidth = DensityUtil.dp2px(4);
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();

        // A non-square view uses its smaller side, e.g. 200 by 120 gives a 120 square anchored at
        // the top left.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        // 设置画笔相关属性
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.rgb(0xff, 230, 15));//设置画笔颜色
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth); //设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE);  //设置空心
        mPaint.setStrokeCap(Paint.Cap.ROUND);  //设置圆角

        // 用于定义的圆弧的形状和大小的界限
        mRectF.left = mCircleLineStrokeWidth / 2;
        mRectF.top = mCircleLineStrokeWidth / 2;
        mRectF.right = width - mCircleLineStrokeWidth / 2;
        mRectF.bottom = height - mCircleLineStrokeWidth / 2;

        //根据进度画圆弧
        canvas.drawArc(mRectF, -90, -1 * mProgress / (float) mMaxProgress * 360, false, mPaint);
    }

    //设置进度最大值
    public void setMaxProgress(int progress) {
        // Does not invalidate, so the old maximum stays on screen until the next redraw, e.g. a
        // following setProgress.
        mMaxProgress = progress;
    }


    //设置进度
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();//调用invalidate()才能看到重新绘制的结果，会导致ondraw()执行。
    }

    //非主线程中不能更新ui
    public void setProgressNotInUiThread(int progress) {
        this.mProgress = progress;
        postInvalidate();
    }
}
