// Stand-in for the FaceUnity demo's queued effect load: with no native engine there is no bundle to load.
package facebeauty.render;

public class EffectLoadEvent implements Runnable {
    public EffectLoadEvent(FURenderer renderer) {
    }

    @Override
    public void run() {
    }
}
