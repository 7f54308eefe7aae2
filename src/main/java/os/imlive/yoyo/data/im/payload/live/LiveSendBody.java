/*
 * Wraps one string under the JSON key body and turns itself back into JSON when printed.
 */
package os.imlive.yoyo.data.im.payload.live;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LiveSendBody {

    @SerializedName("body")
    public String mBody;

    public LiveSendBody(String body) {
        mBody = body;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    @NonNull
    @Override
    public String toString() {

        // Builds a new Gson on each call; body "hi" gives {"body":"hi"}, and a null body gives {}
        // because Gson skips null fields by default.
        return new Gson().toJson(this);
    }
}
