/*
 * Request body whose only field is a boxed Boolean; with no constructor to set it, it stays null
 * until setShowLocation is called.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class UpdatePrivacyParam {

    @SerializedName("showLocation")
    public Boolean showLocation;

    public void setShowLocation(Boolean showLocation) {
        this.showLocation = showLocation;
    }
}
