/*
 * Plain pair of a timer type code and a time value, both set by its constructor.
 */
package os.imlive.yoyo.data.model;

public class CountDownTimerType {
    public CountDownTimerType(int type, long time) {
        this.type = type;
        this.time = time;
    }

    /**
     * 1视频匹配
     */
    public int type;
    public long time;
}
