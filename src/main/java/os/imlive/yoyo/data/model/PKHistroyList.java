/*
 * Holds a PK history page parsed by Gson: today's and this week's Grade summaries plus the list of
 * PKHistroy records.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PKHistroyList {

    @SerializedName("todayGrade")
    public Grade todayGrade;
    @SerializedName("weekGrade")
    public Grade weekGrade;
    /**
     * Null when the "list" key is absent, independently of the two Grade objects, which can also
     * be null.
     */
    @SerializedName("list")
    public List<PKHistroy> list;

    public Grade getTodayGrade() {
        return todayGrade;
    }

    public void setTodayGrade(Grade todayGrade) {
        this.todayGrade = todayGrade;
    }

    public Grade getWeekGrade() {
        return weekGrade;
    }

    public void setWeekGrade(Grade weekGrade) {
        this.weekGrade = weekGrade;
    }

    public List<PKHistroy> getList() {
        return list;
    }

    public void setList(List<PKHistroy> list) {
        this.list = list;
    }

}
