/*
 * Bottom sheet for choosing a birth date with a TimeWheelMain picker built over its inflated
 * layout. A year-month-day string seeds the picker in the constructor and again in each
 * showDateDialog call, with 2002-01-01 as the fallback. The caller's listener on the confirm view
 * then reads the choice back through getAge, getBirthday or getResult.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.pickerview.TimeWheelMain;

public class DatePickDialog extends Dialog {

    public View mViewGroup;
    public TimeWheelMain timeWheelMain;
    public BaseActivity context;

    public AppCompatTextView cancelTv;
    public AppCompatTextView sureTv;

    /**
     * The cancel view dismisses at once; the confirm view gets its listener only in
     * showDateDialog.
     */
    public DatePickDialog(BaseActivity context, String birthday) {
        super(context, R.style.MyDialogStyle);

        this.context = context;
        mViewGroup = LayoutInflater.from(context).inflate(R.layout.pop_select_birthday, null);
        cancelTv = mViewGroup.findViewById(R.id.cancel_tv);
        sureTv = mViewGroup.findViewById(R.id.sure_tv);
        cancelTv.setOnClickListener(view -> dismiss());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        timeWheelMain = new TimeWheelMain(mViewGroup, context);
        initBirthday(birthday);
    }

    // birthday is "year-month-day"; the picker takes a zero-based month
    private void initBirthday(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            int year = 2002, month = 1, day = 1;
            try {
                String[] datas = birthday.split("-");
                // year is only taken after all three parts parse, so "1995-07-20" gives (1995, 6,
                // 20) but "1995-07" throws on datas[2] and falls back to (2002, 0, 1).
                int parsedYear = Integer.parseInt(datas[0]);
                month = Integer.parseInt(datas[1]);
                day = Integer.parseInt(datas[2]);
                year = parsedYear;
            } catch (Exception e) {
                // Both are reset because month may already hold a parsed value when day fails, as
                // in "1995-07-x".
                day = 1;
                month = 1;
            }
            timeWheelMain.initDateTimePicker(year, month - 1, day);

        } else {
            timeWheelMain.initDateTimePicker(2002, 0, 1);
        }
    }

    public int getAge() {
        return timeWheelMain.getAge();
    }

    public String getBirthday() {
        return timeWheelMain.getBirthday();
    }

    public String getResult() {
        return timeWheelMain.getResultString();
    }

    /**
     * Unlike initBirthday, this passes month through unchanged, so callers give it zero-based.
     */
    public void initDateTimePicker(int startYear, int month, int date) {
        timeWheelMain.initDateTimePicker(startYear, month, date);
    }

    public void resetSureTv(String text) {
        sureTv.setText(text);
    }

    /**
     * The listener replaces any earlier one on the confirm view, and the picker is reset from
     * birthday on every call.
     */
    public void showDateDialog(View.OnClickListener listener, String birthday) {
        initBirthday(birthday);
        sureTv.setOnClickListener(listener);
        Window window = getWindow();
        window.setContentView(mViewGroup);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomAnim;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        show();
    }

}
