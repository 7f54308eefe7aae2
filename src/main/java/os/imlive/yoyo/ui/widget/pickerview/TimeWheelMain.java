package os.imlive.yoyo.ui.widget.pickerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import os.imlive.yoyo.ui.base.BaseActivity;

/**
 * Year, month and day wheels added to the given view for picking a birthday.
 */
public class TimeWheelMain {
    public static final int START_YEAR = 1900;
    public NumberPicker yearPicker;
    public NumberPicker monthPicker;
    public NumberPicker dayPicker;

    public TimeWheelMain(View view, BaseActivity activity) {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels, activity);
        monthPicker = addWheel(wheels, activity);
        dayPicker = addWheel(wheels, activity);
        yearPicker.setMinValue(START_YEAR);
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateDays();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private NumberPicker addWheel(LinearLayout parent, BaseActivity activity) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * @param month 0-11
     */
    public void initDateTimePicker(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month + 1);
        updateDays();
        dayPicker.setValue(day);
    }

    /**
     * 生日，格式 year-month-day，如 2002-1-1
     */
    public String getBirthday() {
        return yearPicker.getValue() + "-" + monthPicker.getValue() + "-" + dayPicker.getValue();
    }

    public String getResultString() {
        return String.format(Locale.getDefault(), "%d-%02d-%02d", yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    public int getAge() {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - yearPicker.getValue();
        int month = now.get(Calendar.MONTH) + 1;
        if (month < monthPicker.getValue() || (month == monthPicker.getValue() && now.get(Calendar.DAY_OF_MONTH) < dayPicker.getValue())) {
            age--;
        }
        return Math.max(age, 0);
    }
}
