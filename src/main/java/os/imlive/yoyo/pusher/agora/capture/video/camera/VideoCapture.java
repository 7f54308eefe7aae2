package os.imlive.yoyo.pusher.agora.capture.video.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import os.imlive.yoyo.pusher.agora.PreprocessorFaceUnity;

/**
 * Captures NV21 preview frames with the Android camera (facing 0 front, 1 back), showing them on
 * the preview texture and handing each to the preprocessor.
 */
@SuppressWarnings("deprecation")
public class VideoCapture implements Camera.PreviewCallback {
    public static final int FACING_FRONT = 0;
    public Camera camera;
    public int facing = FACING_FRONT;
    public int width = 1280;
    public int height = 720;
    public int frameRate = 24;
    public boolean torchOn;
    public boolean firstFrame;
    public SurfaceTexture previewTexture;
    public PreprocessorFaceUnity preprocessor;
    public VideoCaptureStateListener listener;

    public VideoCapture(PreprocessorFaceUnity preprocessor) {
        this.preprocessor = preprocessor;
    }

    public boolean isCapturing() {
        return camera != null;
    }

    public void startCapture() {
        if (camera != null) {
            return;
        }
        try {
            int wanted = facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width * size.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            parameters.setPreviewFrameRate(frameRate);
            if (torchOn) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            if (previewTexture != null) {
                camera.setPreviewTexture(previewTexture);
            }
            firstFrame = true;
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            if (listener != null) {
                listener.onCameraCaptureError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    public void stopCapture() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (listener != null) {
            listener.onCameraClosed();
        }
    }

    public void setTorchOn(boolean on) {
        torchOn = on;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (firstFrame) {
            firstFrame = false;
            if (listener != null) {
                listener.onFirstCapturedFrame(size.width, size.height);
            }
        }
        if (preprocessor != null) {
            preprocessor.onPreProcessFrame(data, size.width, size.height);
        }
    }

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String msg);

        void onCameraClosed();
    }
}
