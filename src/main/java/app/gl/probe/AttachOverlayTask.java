/*
 * Adds a one-pixel OverlayView to the activity's decor view and stores it in the shared
 * ProbeHolder, so DetachOverlayTask can later remove that same view.
 */
package app.gl.probe;

import android.app.Activity;
import android.view.ViewGroup;

import core.core.core.core.overlay.OverlayView;

public class AttachOverlayTask implements Runnable{
    public final ProbeHolder holder;
    public final Activity activity;

    public AttachOverlayTask(ProbeHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decor view is cast to ViewGroup so a child can be added.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        holder.overlay = new OverlayView(activity);
        // 1x1 pixel view, only attached so that its GL surface gets created
        decorView.addView(holder.overlay, new ViewGroup.LayoutParams(1,1));
    }
}
