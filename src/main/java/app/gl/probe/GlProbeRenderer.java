/*
 * Renderer whose only work is in onSurfaceCreated, where it stores the GL renderer and vendor
 * strings in InfoStore and then releases the ProbeHolder latch.
 */
package app.gl.probe;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lib.common.base.util.InfoStore;

public class GlProbeRenderer implements GLSurfaceView.Renderer{


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        String renderer = gl.glGetString(GL10.GL_RENDERER);
        InfoStore.put("glr",renderer);

        String vendor = gl.glGetString(GL10.GL_VENDOR);
        InfoStore.put("glv",vendor);
        gl.glGetString(GL10.GL_RENDERER);

        // Runs after both puts, so threads waiting on the latch resume only once both values have
        // been stored.
        ProbeHolder.getInstance().unLock();

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {


    }

    @Override
    public void onDrawFrame(GL10 gl) {

    }
}
