/*
 * Holds four long point counters, two for the own side and two for the target side, which Gson
 * fills through the SerializedName keys and which are read back with plain getters and setters. A
 * key missing from the JSON leaves its field at 0.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LivePKBoard {
    @SerializedName("selfIncrPoint")
    public long selfIncrPoint;
    @SerializedName("targetIncrPoint")
    public long targetIncrPoint;
    @SerializedName("selfPoint")
    public long selfPoint;
    @SerializedName("targetPoint")
    public long targetPoint;

    public long getSelfIncrPoint() {
        return selfIncrPoint;
    }

    public long getSelfPoint() {
        return selfPoint;
    }

    public long getTargetIncrPoint() {
        return targetIncrPoint;
    }

    public long getTargetPoint() {
        return targetPoint;
    }

    public void setSelfIncrPoint(long selfIncrPoint) {
        this.selfIncrPoint = selfIncrPoint;
    }

    public void setSelfPoint(long selfPoint) {
        this.selfPoint = selfPoint;
    }

    public void setTargetIncrPoint(long targetIncrPoint) {
        this.targetIncrPoint = targetIncrPoint;
    }

    public void setTargetPoint(long targetPoint) {
        this.targetPoint = targetPoint;
    }

    @Override
    public String toString() {
        // Prints the counters in field order rather than getter order, e.g.
        // LivePKBoard{selfIncrPoint=5, targetIncrPoint=3, selfPoint=120, targetPoint=90}.
        return "LivePKBoard{" +
                "selfIncrPoint=" + selfIncrPoint +
                ", targetIncrPoint=" + targetIncrPoint +
                ", selfPoint=" + selfPoint +
                ", targetPoint=" + targetPoint +
                '}';
    }
}
