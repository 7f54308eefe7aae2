/*
 * Request body holding a single eventId string, which Gson writes under the key eventId.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class RecallEventCollectParam {
    @SerializedName("eventId")
    public String eventId;

    public RecallEventCollectParam(String eventId) {
        this.eventId = eventId;
    }
}
