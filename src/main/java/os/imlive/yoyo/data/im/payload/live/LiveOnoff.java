/*
 * Holds one on/off flag that Gson reads from the onoff key.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveOnoff {

    @SerializedName("onoff")
    public boolean mOn;

    public boolean isOn() {
        return mOn;
    }

    public void setOn(boolean on) {
        mOn = on;
    }
}
