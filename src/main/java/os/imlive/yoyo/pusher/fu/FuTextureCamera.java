package os.imlive.yoyo.pusher.fu;

import android.content.Context;

import io.agora.rtc.mediaio.IVideoSource;

/**
 * Camera video source for the engine whose frames go through the beauty engine by way of the
 * capture listener, at the given capture size.
 */
public class FuTextureCamera implements IVideoSource {
    public Context context;
    public int width;
    public int height;
    public OnCaptureListener onCaptureListener;

    public FuTextureCamera(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setOnCaptureListener(OnCaptureListener onCaptureListener) {
        this.onCaptureListener = onCaptureListener;
    }

    public interface OnCaptureListener {
        void onCapturerStarted();

        void onCapturerStopped();

        int onTextureBufferAvailable(int textureId, byte[] buffer, int width, int height);

        void onCameraSwitched(int cameraType, int faceOrientation);
    }
}
