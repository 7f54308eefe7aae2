/*
 * Removes the view held in ProbeHolder.overlay from the activity's decor view, so
 * AttachOverlayTask must have run first on the same holder.
 */
package app.gl.probe;

import android.app.Activity;
import android.view.ViewGroup;

public class DetachOverlayTask implements Runnable{
    public final ProbeHolder holder;
    public final Activity activity;

    public DetachOverlayTask(ProbeHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(holder.overlay);
    }
}
