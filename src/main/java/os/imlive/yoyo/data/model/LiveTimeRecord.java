/*
 * One live-time record decoded by Gson: a date string, a duration with its own unit string, and an
 * int validDate value.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveTimeRecord {
    @SerializedName(value = "date")
    public String mDate;

    @SerializedName(value = "duration")
    public int mDuration;

    @SerializedName(value = "timeUnit")
    public String mTimeUnit;

    @SerializedName(value = "validDate")
    public int mValidDate;

    public String getmDate() {
        return mDate;
    }

    public int getmDuration() {
        return mDuration;
    }

    public String getmTimeUnit() {
        return mTimeUnit;
    }

    public int getmValidDate() {
        return mValidDate;
    }

    /**
     * Takes an int and stores its decimal text, so setmDate(7) leaves mDate as "7". getmDate
     * returns that string, while Gson fills mDate directly from the JSON string.
     */
    public void setmDate(int date) {
        this.mDate = String.valueOf(date);
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public void setmTimeUnit(String mTimeUnit) {
        this.mTimeUnit = mTimeUnit;
    }

    public void setmValidDate(int mValidDate) {
        this.mValidDate = mValidDate;
    }
}
