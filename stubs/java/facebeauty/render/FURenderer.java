// Stand-in for the FaceUnity demo's FURenderer (native engine absent): keeps its settings and queued events; face tracking never finds a face.
package facebeauty.render;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;

import facebeauty.render.entity.EffectItem;

import java.util.ArrayList;
import java.util.List;

public class FURenderer {
    public Context mContext;
    public int mMaxFaces, mInputTextureType, mInputImageFormat, mInputImageOrientation, mDeviceOrientation, mCameraFacing;
    public int mTrackingOrientation, mFrameId, mFboCount;
    public boolean mNeedReadBackImage, mCreateEglContext, mNeedUpdateFaceBeauty, mNeedBenchmark;
    public EffectItem mEffect;
    public Object mTrackStatusListener, mSystemErrorListener, mLoadCompleteListener, mDebugListener;
    public Handler mItemHandler;
    public String mFilterName;
    public float mFilterLevel;
    public long mFuCallStartTime, mFuCallTotalTime;
    public int[] mItemsArray = new int[0];
    public int[] mFramebuffers, mFboTextures, mRenderbuffers;
    private final List<Runnable> events = new ArrayList<>();

    public FURenderer(Context context, boolean createEglContext, Object onDebugListener) {
        mContext = context;
        mCreateEglContext = createEglContext;
    }

    public static void initFURenderer(Context context) {
    }

    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) return info.orientation;
        }
        return 270;
    }

    public static int getTrackingState() {
        return 0;
    }

    public void setCameraType(int cameraFacing, int inputImageOrientation) {
        mCameraFacing = cameraFacing;
        mInputImageOrientation = inputImageOrientation;
    }

    public void queueEvent(Runnable event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public void prepareDrawFrame() {
        synchronized (events) {
            for (Runnable event : events) event.run();
            events.clear();
        }
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void onBlurLevelSelected(float level) {
    }

    public void onColorLevelSelected(float level) {
    }

    public void onRedLevelSelected(float level) {
    }

    public void onEyeEnlargingSelected(float level) {
    }

    public void onEyeBright(float level) {
    }

    public void onBrightToothSelected(float level) {
    }

    public void onMouthIntesity(float level) {
    }

    public void onNoseIntensity(float level) {
    }

    public void onForeheadIntensity(float level) {
    }

    public void onChinIntensity(float level) {
    }

    public void onFaceThin(float level) {
    }

    public void onFaceNarrow(float level) {
    }

    public void onFaceSmall(float level) {
    }

    public void onFaceVShape(float level) {
    }

    public void onLongNoseSelected(float level) {
    }
}
