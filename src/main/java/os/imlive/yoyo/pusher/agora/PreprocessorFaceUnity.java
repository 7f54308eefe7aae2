package os.imlive.yoyo.pusher.agora;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.filter.BeautyFilter;

/**
 * Runs each camera frame (NV21) through the beauty filter while rendering is on. Queued actions
 * run before the next frame, on the capture thread; skipFrame drops the next frames, e.g. while
 * the camera switches.
 */
public class PreprocessorFaceUnity {
    public static final int SKIP_FRAMES = 2;
    public Context context;
    public BeautyFilter beautyFilter;
    public boolean renderEnable;
    public int skipFrames;
    public final List<Runnable> glActions = new ArrayList<>();

    public PreprocessorFaceUnity(Context context) {
        this.context = context;
    }

    public void setBeautyFilter(BeautyFilter beautyFilter) {
        this.beautyFilter = beautyFilter;
    }

    public void setRenderEnable(boolean renderEnable) {
        this.renderEnable = renderEnable;
    }

    public void skipFrame() {
        skipFrames = SKIP_FRAMES;
    }

    public void doGLAction(Runnable action) {
        synchronized (glActions) {
            glActions.add(action);
        }
    }

    /**
     * @return false when the frame is to be dropped
     */
    public boolean onPreProcessFrame(byte[] data, int width, int height) {
        synchronized (glActions) {
            for (Runnable action : glActions) {
                action.run();
            }
            glActions.clear();
        }
        if (skipFrames > 0) {
            skipFrames--;
            return false;
        }
        if (renderEnable && beautyFilter != null) {
            beautyFilter.onDrawFrame(data, width, height);
        }
        return true;
    }

    public void releaseFURender() {
        renderEnable = false;
        if (beautyFilter != null) {
            beautyFilter.onDestroy();
        }
    }
}
