// Stand-in for the Aliyun player (renamed copy; native player absent): takes a surface and scale mode and shows no frames.
package thirdparty.media.player;

import android.view.Surface;

import thirdparty.media.tracking.TrackingHelper;

public class AliPlayerWrapper extends NotifyResources implements Player {
    public InfoListener infoListener;
    public PlayerEventListener callback;
    public TrackingHelper tracker;

    public void setScaleMode(ScaleMode scaleMode) {
    }

    public void setSurface(Surface surface) {
    }

    public void redraw() {
    }

    public void stop() {
    }
}
