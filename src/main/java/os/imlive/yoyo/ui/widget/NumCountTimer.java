package os.imlive.yoyo.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import os.imlive.yoyo.data.model.IPKUserInfoCallback;

/**
 * Counts down in the text view as seconds followed by the unit, and calls back when time is up.
 */
public class NumCountTimer extends CountDownTimer {
    public TextView textView;
    public String unit;
    public IPKUserInfoCallback callback;

    public NumCountTimer(long millisInFuture, int countDownInterval, TextView textView, String unit, IPKUserInfoCallback callback) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.unit = unit;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(millisUntilFinished / 1000 + unit);
    }

    @Override
    public void onFinish() {
        textView.setText(0 + unit);
        if (callback != null) {
            callback.pkUserInfo();
        }
    }
}
