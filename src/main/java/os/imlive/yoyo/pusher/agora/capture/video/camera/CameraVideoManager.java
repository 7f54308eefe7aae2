package os.imlive.yoyo.pusher.agora.capture.video.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import io.agora.rtc.Constants;
import os.imlive.yoyo.pusher.agora.PreprocessorFaceUnity;

/**
 * The app's one camera: capture settings, the local preview (mirrored or not) and the frame
 * preprocessor, shared by the pushers.
 */
public class CameraVideoManager {
    public Context context;
    public PreprocessorFaceUnity preprocessor;
    public VideoCapture videoCapture;
    public TextureView localPreview;
    public int mirrorMode = Constants.VIDEO_MIRROR_MODE_ENABLED;

    public CameraVideoManager(Context context, PreprocessorFaceUnity preprocessor) {
        this.context = context;
        this.preprocessor = preprocessor;
        videoCapture = new VideoCapture(preprocessor);
    }

    public PreprocessorFaceUnity getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        videoCapture.listener = listener;
    }

    public void setPictureSize(int width, int height) {
        videoCapture.width = width;
        videoCapture.height = height;
    }

    public void setFrameRate(int frameRate) {
        videoCapture.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        videoCapture.facing = facing;
    }

    public void setCameraTorchOn(boolean on) {
        videoCapture.setTorchOn(on);
    }

    /**
     * Shows the preview on the view, restarting a running capture so that it draws there.
     */
    public void setLocalPreview(TextureView view) {
        localPreview = view;
        setLocalPreviewMirror(mirrorMode);
        if (view.isAvailable()) {
            setPreviewTexture(view.getSurfaceTexture());
        }
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                setPreviewTexture(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (videoCapture.previewTexture == surface) {
                    setPreviewTexture(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void setPreviewTexture(SurfaceTexture texture) {
        videoCapture.previewTexture = texture;
        if (videoCapture.isCapturing()) {
            videoCapture.stopCapture();
            videoCapture.startCapture();
        }
    }

    /**
     * @param mode Constants.VIDEO_MIRROR_MODE_ENABLED mirrors the preview
     */
    public void setLocalPreviewMirror(int mode) {
        mirrorMode = mode;
        if (localPreview != null) {
            localPreview.setScaleX(mode == Constants.VIDEO_MIRROR_MODE_ENABLED ? -1 : 1);
        }
    }

    public void startCapture() {
        videoCapture.startCapture();
    }

    public void stopCapture() {
        videoCapture.stopCapture();
    }

    public void switchCamera() {
        boolean capturing = videoCapture.isCapturing();
        videoCapture.stopCapture();
        videoCapture.facing = videoCapture.facing == VideoCapture.FACING_FRONT ? 1 : VideoCapture.FACING_FRONT;
        if (capturing) {
            videoCapture.startCapture();
        }
    }
}
