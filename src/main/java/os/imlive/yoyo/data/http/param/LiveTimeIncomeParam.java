/*
 * Gson request payload carrying one boolean flag under the key monthly.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class LiveTimeIncomeParam {
    @SerializedName("monthly")
    public boolean mMonthly;

    public LiveTimeIncomeParam(boolean monthly) {
        mMonthly = monthly;
    }

}
