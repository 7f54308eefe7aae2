/*
 * Process-wide singleton that passes the attached OverlayView between tasks and lets threads wait
 * on readyLatch until the GL surface reports it was created.
 */
package app.gl.probe;

import java.util.concurrent.CountDownLatch;

import core.core.core.core.overlay.OverlayView;

public class ProbeHolder {
    public static volatile ProbeHolder instance;
    public OverlayView overlay;


    /**
     * Has a count of one, so a single unLock call opens it, and a CountDownLatch cannot be reset.
     */
    public CountDownLatch readyLatch = new CountDownLatch(1);

    public static ProbeHolder getInstance() {
        if (instance == null) {
            synchronized (ProbeHolder.class) {
                if (instance == null) {
                    instance = new ProbeHolder();
                }
            }
        }
        return instance;
    }

    // Releases anyone waiting for the GL surface to be created
    public void unLock() {
        try {
            if (readyLatch.getCount() > 0L) {
                readyLatch.countDown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
