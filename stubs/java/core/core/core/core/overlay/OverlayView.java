// Stands in for outside helper code: the GL view whose surface the probe waits for.
package core.core.core.core.overlay;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.gl.probe.GlProbeRenderer;

public class OverlayView extends GLSurfaceView {

    public OverlayView(Context context) {
        super(context);
        setRenderer(new GlProbeRenderer());
    }
}
