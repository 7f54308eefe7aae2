package app.gl.probe;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import lib.common.base.util.InfoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibrariesGlProbeTest {
    @Test
    public void overlayIsAttachedAndDetachedAndTheSurfaceReleasesTheLatch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProbeHolder holder = ProbeHolder.getInstance();
        new AttachOverlayTask(holder, activity).run();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertEquals(decor, holder.overlay.getParent());
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (p, m, a) -> m.getName().equals("glGetString") ? ((Integer) a[0] == GL10.GL_RENDERER ? "TestRenderer" : "TestVendor") : null);
        new GlProbeRenderer().onSurfaceCreated(gl, null);
        assertTrue(holder.readyLatch.await(1, TimeUnit.SECONDS));
        assertEquals("TestRenderer", InfoStore.VALUES.get("glr"));
        assertEquals("TestVendor", InfoStore.VALUES.get("glv"));
        new DetachOverlayTask(holder, activity).run();
        assertNull(holder.overlay.getParent());
    }
}
