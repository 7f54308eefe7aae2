// Stand-in for the Aliyun player's playback reporting (renamed copy; reporting service absent).
package thirdparty.media.tracking;

import com.alivc.conan.event.AlivcEventReporter;
import com.alivc.conan.log.AlivcLog;

public class TrackingHelper {
    public String key;
    public AlivcLog log;
    public AlivcEventReporter eventReporter;

    public void setInterval(int intervalMs) {
    }
}
