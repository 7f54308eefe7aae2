// Stand-in for the FaceUnity demo's queued tracking-orientation change.
package facebeauty.render;

public class TrackOrientationEvent implements Runnable {
    private final FURenderer renderer;
    private final int orientation;

    public TrackOrientationEvent(FURenderer renderer, int orientation) {
        this.renderer = renderer;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        renderer.mTrackingOrientation = orientation;
    }
}
