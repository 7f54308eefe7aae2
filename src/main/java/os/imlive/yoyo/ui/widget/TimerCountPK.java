/*
 * Drives a PK countdown display: a CountDownTimer writes the remaining time as "MM:SS" into one
 * TextView and, depending on mType, colours it and a label TextView. In mode 0, when the shown
 * time reaches 00:29, it reveals a second text view and starts a 30-second Num30sCountTimer on it
 * with one-second steps. onFinish writes "00:00".
 */
package os.imlive.yoyo.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;

/**
 * PK 倒计时
 */
public class TimerCountPK extends CountDownTimer {

    public int mType = 0;
    public TextView mTvTime;
    public TextView mTvMark;
    public Context mContext;

    public AppCompatTextView mTv30s;

    //必须要写构造函数
    public TimerCountPK(Context context, long millisInFuture, long countDownInterval, TextView tv, TextView tvMark, int type, AppCompatTextView textView) {
        super(millisInFuture, countDownInterval);
        // Stores the starting duration only; onTick's parameter of the same name shadows this
        // field, so ticks never change it.
        this.millisUntilFinished = millisInFuture;
        this.mContext = context;
        this.mTvTime = tv;
        this.mTvMark = tvMark;
        this.mTv30s = textView;
        this.mType = type;
    }

    public long millisUntilFinished;

    //定时完成之后会回调此方法
    @Override
    public void onFinish() {
        if (mTvTime == null) return;
        mTvTime.setText("00:00");
        cancel();
    }

    //定时过程中会进行回调此方法，回调间隔时间即为countDownInterval
    @Override
    public void onTick(long millisUntilFinished) {
        // Formatting runs before the switch because mode 0 reads the text back from mTvTime to
        // detect the 29-second mark.
        mTvTime.setText(formatTime(millisUntilFinished));
        // Type 0 shows white "倒计时", 1 orange "惩罚中", 2 blue "交流中"; any other value only updates the
        // time text.
        switch (mType) {
            case 0:
                mTvTime.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.white));
                mTvMark.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.white));
                mTvMark.setText("倒计时");

                String timeStr = mTvTime.getText().toString();

                // Fires on the tick whose remaining time truncates to 0 minutes 29 seconds, which
                // brings up the 30-second overlay.
                if ("0:29".equals(timeStr) || "00:29".equals(timeStr)) {
                    init30s();
                }
                break;
            case 1:
                mTvTime.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.orange_f3));
                mTvMark.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.orange_f3));
                mTvMark.setText("惩罚中");
                break;
            case 2:
                mTvTime.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.blue_89));
                mTvMark.setTextColor(FloatingApplication.getInstance().getResources().getColor(R.color.blue_89));
                mTvMark.setText("交流中");
                break;

            default:

                break;
        }
    }

    private String formatTime(long millsecond) {
        String time = "";
        // Truncates to whole seconds, then splits them: 125400 ms gives 125 s, minute 2, second 5,
        // so "02:05"; minutes of 10 or more are left unpadded, so 600000 ms gives "10:00".
        long ms = millsecond / 1000;
        long minute = ms / 60;
        long second = ms % 60;
        if (minute < 10) {
            if (second < 10) {
                time = "0" + minute + ":" + "0" + second;
            } else {
                time = "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                time = minute + ":" + "0" + second;
            } else {
                time = minute + ":" + second;
            }
        }
        return time;
    }


    private void init30s() {
        mTv30s.setVisibility(View.VISIBLE);
        // Reads the Roboto-Black font from the app's assets on every call.
        mTv30s.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Black.ttf"));

        new Num30sCountTimer(30 * 1000, 1000, mTv30s).start();
    }


}
