/*
 * Request body carrying one gender string, sent as is under the JSON key gender.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class RandomNickNameParam {
    @SerializedName("gender")
    public String gender;

    public RandomNickNameParam(String gender) {
        this.gender = gender;
    }
}
