/*
 * Request body holding one long, which Gson sends under the key assignmentId.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class TaskParam {
    @SerializedName("assignmentId")
    public long mAssignmentId;

    public TaskParam(long assginmentId) {
        this.mAssignmentId = assginmentId;
    }
}
