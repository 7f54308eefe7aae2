package os.imlive.yoyo.ui.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the last seconds of a count-down in the text view and hides it when time is up.
 */
public class Num30sCountTimer extends CountDownTimer {
    public TextView textView;

    public Num30sCountTimer(int millisInFuture, int countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setVisibility(View.GONE);
    }
}
