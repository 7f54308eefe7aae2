/*
 * Gson-decoded summary of live time: a total as an int, its unit as a string, and LiveTimeRecord
 * entries under the key liveTimes.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveTime {

    @SerializedName(value = "time")
    public int mTime;

    /**
     * The unit is a separate string, so mTime alone has no fixed unit and must be read together
     * with it.
     */
    @SerializedName(value = "timeUnit")
    public String mTimeUnit;

    @SerializedName(value = "liveTimes")
    public List<LiveTimeRecord> liveTimeRecordList;

    public int getmTime() {
        return mTime;
    }

    public void setmTime(int mTime) {
        this.mTime = mTime;
    }

    public String getmTimeUnit() {
        return mTimeUnit;
    }

    public void setmTimeUnit(String mTimeUnit) {
        this.mTimeUnit = mTimeUnit;
    }

    public List<LiveTimeRecord> getLiveTimeRecordList() {
        return liveTimeRecordList;
    }

    public void setLiveTimeRecordList(List<LiveTimeRecord> liveTimeRecordList) {
        this.liveTimeRecordList = liveTimeRecordList;
    }
}
