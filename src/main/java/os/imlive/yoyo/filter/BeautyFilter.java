/*
 * Wraps one FURenderer for face beautification and drives it from camera, settings and GL
 * callbacks. The constructor fixes the renderer's input settings. onBeautyChanged, onFilterChanged
 * and onEffectSelected turn saved or chosen items into renderer setters, and init replays the
 * stored BeautyRepo items and the selected FilterRepo filter. onCreated or onSurfaceCreated
 * prepares the renderer. Each onDrawFrame overload then hands one frame to a faceunity native call
 * with the renderer's item array and frame counter, and onDestroy releases the renderer's
 * framebuffers, which needs the thread holding the GL context.
 */
package os.imlive.yoyo.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.faceunity.wrapper.faceunity;

import facebeauty.render.EffectLoadEvent;
import facebeauty.render.FURenderer;
import facebeauty.render.TrackOrientationEvent;
import effect.ui.entity.BeautyItem;
import facebeauty.render.entity.EffectItem;
import effect.ui.entity.FilterItem;
import facebeauty.render.gles.Drawer;
import facebeauty.render.gles.TextureDrawer;

import java.util.List;

import os.imlive.yoyo.data.repository.BeautyRepo;
import os.imlive.yoyo.data.repository.FilterRepo;

/**
 * FU美颜
 */
public class BeautyFilter {

    /**
     * Camera type values passed to setCameraType and to FURenderer.getCameraOrientation.
     */
    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    public FURenderer mFURenderer;

    /**
     * Fields are set directly on the renderer rather than through setters. mInputTextureType 1 and
     * mInputImageFormat 0 are the values the onDrawFrame overloads OR into their flags, and
     * mCameraFacing 1 means those flags start without 0x20. With these values, the dual-input
     * overload passes 1|0 = 1. If facing is later switched to another value, it passes 1|0x20 =
     * 0x21.
     */
    public BeautyFilter(Context context) {
        Context applicationContext = context.getApplicationContext();
        FURenderer.getCameraOrientation(CAMERA_FRONT);
        FURenderer renderer = new FURenderer(applicationContext, false, null);
        renderer.mMaxFaces = 4;
        renderer.mInputTextureType = 1;
        renderer.mInputImageFormat = 0;
        // Starting with no effect makes the first non-null item given to onEffectSelected count as
        // a change.
        renderer.mEffect = null;
        renderer.mNeedReadBackImage = false;
        renderer.mCreateEglContext = true;
        renderer.mInputImageOrientation = 270;
        renderer.mDeviceOrientation = -1;
        renderer.mCameraFacing = 1;
        renderer.mTrackStatusListener = null;
        renderer.mSystemErrorListener = null;
        renderer.mLoadCompleteListener = null;
        renderer.mDebugListener = null;
        mFURenderer = renderer;
    }

    /**
     * Looks up the input orientation for this camera type from FURenderer; use the two-argument
     * overload to supply an orientation yourself.
     */
    public void setCameraType(int cameraType) {
        int inputImageOrientation = FURenderer.getCameraOrientation(cameraType);
        mFURenderer.setCameraType(cameraType, inputImageOrientation);
    }

    public void setCameraType(int cameraType, int inputImageOrientation) {
        mFURenderer.setCameraType(cameraType, inputImageOrientation);
    }

    /**
     * The new orientation is not applied here but queued on the renderer as a
     * TrackOrientationEvent.
     */
    public void setTrackOrientation(int orientation) {
        FURenderer renderer = mFURenderer;
        // Only queue a change when the orientation actually differs
        if (renderer.mTrackingOrientation != orientation) {
            renderer.queueEvent(new TrackOrientationEvent(renderer, orientation));
        }
    }

    public FURenderer getFURenderer() {
        return mFURenderer;
    }

    /**
     * Null items and the item already set are ignored; the check compares references, so an equal
     * but different instance still triggers a reload. The effect is stored on the renderer before
     * it is handed on, so the event or message reads the new value.
     */
    public void onEffectSelected(EffectItem effectItem) {
        FURenderer renderer = mFURenderer;
        if (effectItem != null && effectItem != renderer.mEffect) {
            renderer.mEffect = effectItem;
            Handler handler = renderer.mItemHandler;
            // Until the renderer has an item handler, the load goes through its event queue
            // instead.
            if (handler == null) {
                renderer.queueEvent(new EffectLoadEvent(renderer));
            } else {
                // message 1 carries the selected effect to the item handler
                handler.removeMessages(1);
                // Any earlier message 1 still waiting was removed just before, so a quick run of
                // selections leaves only the newest effect queued.
                Handler itemHandler = renderer.mItemHandler;
                itemHandler.sendMessage(Message.obtain(itemHandler, 1, renderer.mEffect));
            }
        }
    }

    /**
     * Sets the filter name from the item's key and the level from its value, raising
     * mNeedUpdateFaceBeauty both times; both locals are the same renderer. filterItem must be
     * non-null.
     */
    public void onFilterChanged(FilterItem filterItem) {
        FURenderer renderer = mFURenderer;
        String filterName = filterItem.key;
        renderer.mNeedUpdateFaceBeauty = true;
        renderer.mFilterName = filterName;
        FURenderer levelRenderer = mFURenderer;
        float filterLevel = filterItem.value;
        levelRenderer.mNeedUpdateFaceBeauty = true;
        levelRenderer.mFilterLevel = filterLevel;
    }

    /**
     * Routes one item to the renderer setter named by its key and passes the value through
     * unchanged; keys not listed are ignored. For example, key "blur_level" with value 0.6 calls
     * onBlurLevelSelected(0.6).
     */
    public void onBeautyChanged(BeautyItem beautyItem) {
        switch (beautyItem.key) {
            case "eye_enlarging":
                mFURenderer.onEyeEnlargingSelected(beautyItem.value);
                break;
            case "eye_bright":
                mFURenderer.onEyeBright(beautyItem.value);
                break;
            case "tooth_whiten":
                mFURenderer.onBrightToothSelected(beautyItem.value);
                break;
            case "red_level":
                mFURenderer.onRedLevelSelected(beautyItem.value);
                break;
            case "color_level":
                mFURenderer.onColorLevelSelected(beautyItem.value);
                break;
            case "blur_level":
                mFURenderer.onBlurLevelSelected(beautyItem.value);
                break;
            case "intensity_mouth":
                mFURenderer.onMouthIntesity(beautyItem.value);
                break;
            case "intensity_nose":
                mFURenderer.onNoseIntensity(beautyItem.value);
                break;
            case "intensity_forehead":
                mFURenderer.onForeheadIntensity(beautyItem.value);
                break;
            case "intensity_chin":
                mFURenderer.onChinIntensity(beautyItem.value);
                break;
            case "cheek_thinning":
                mFURenderer.onFaceThin(beautyItem.value);
                break;
            case "cheek_narrow":
                mFURenderer.onFaceNarrow(beautyItem.value);
                break;
            case "cheek_small":
                mFURenderer.onFaceSmall(beautyItem.value);
                break;
            case "cheek_v":
                mFURenderer.onFaceVShape(beautyItem.value);
                break;
            case "intensity_long_nose":
                mFURenderer.onLongNoseSelected(beautyItem.value);
                break;
            default:
                break;
        }
    }

    /**
     * Default strengths for every key that onBeautyChanged handles; nose, face-small and V-shape
     * start at 0.
     */
    public void onReset() {
        mFURenderer.onEyeEnlargingSelected(0.3f);
        mFURenderer.onEyeBright(0.2f);
        mFURenderer.onBrightToothSelected(0.3f);
        mFURenderer.onRedLevelSelected(0.5f);
        mFURenderer.onColorLevelSelected(0.5f);
        mFURenderer.onBlurLevelSelected(0.6f);

        mFURenderer.onMouthIntesity(0.5f);
        mFURenderer.onNoseIntensity(0.0f);
        mFURenderer.onForeheadIntensity(0.5f);
        mFURenderer.onChinIntensity(0.5f);

        mFURenderer.onFaceThin(0.3f);
        mFURenderer.onFaceNarrow(0.2f);
        mFURenderer.onFaceSmall(0.0f);
        mFURenderer.onFaceVShape(0.0f);

        mFURenderer.onLongNoseSelected(0.5f);

    }

    /**
     * Sets most strengths to 0, but mouth, forehead and chin keep the same 0.5 as in onReset.
     */
    public void unBeauty() {
        mFURenderer.onEyeEnlargingSelected(0.0f);
        mFURenderer.onEyeBright(0f);
        mFURenderer.onBrightToothSelected(0f);
        mFURenderer.onRedLevelSelected(0f);
        mFURenderer.onColorLevelSelected(0f);
        mFURenderer.onBlurLevelSelected(0f);

        mFURenderer.onMouthIntesity(0.5f);
        mFURenderer.onNoseIntensity(0.0f);
        mFURenderer.onForeheadIntensity(0.5f);
        mFURenderer.onChinIntensity(0.5f);

        mFURenderer.onFaceThin(0.0f);
        mFURenderer.onFaceNarrow(0.0f);
        mFURenderer.onFaceSmall(0.0f);
        mFURenderer.onFaceVShape(0.0f);

        mFURenderer.onLongNoseSelected(0.0f);
    }

    /**
     * 初始化一系列美化数据
     */
    public void init() {
        // Replays every saved beauty item through onBeautyChanged, then applies the filter
        // FilterRepo reports as selected after its loadAll.
        List<BeautyItem> list = new BeautyRepo().loadAll();
        for (BeautyItem beauty : list) {
            onBeautyChanged(beauty);
        }
        FilterRepo repo = new FilterRepo();
        repo.loadAll();
        FilterItem filterItem = repo.getSelectFilter();
        onFilterChanged(filterItem);
    }

    /**
     * Same as the first half of init but for a given list; a key listed twice is set twice, in
     * list order.
     */
    public void setBeautyInfo(List<BeautyItem> beautyItemList) {
        for (BeautyItem beauty : beautyItemList) {
            onBeautyChanged(beauty);
        }
    }

    /**
     * Unlike onSurfaceCreated, this also runs the static FURenderer initialisation with the
     * renderer's context before the renderer's own surface setup.
     */
    public void onCreated() {
        FURenderer renderer = mFURenderer;
        FURenderer.initFURenderer(renderer.mContext);
        new TextureDrawer(TextureDrawer.ProgramType.TEXTURE_2D);
        new Drawer(Drawer.ShapeType.FULL_RECTANGLE);
        renderer.onSurfaceCreated();
    }

    public void onSurfaceCreated() {
        mFURenderer.onSurfaceCreated();
    }

    public void onSurfaceDestroyed() {
        mFURenderer.onSurfaceDestroyed();
    }

    public void setOutputMatrix(int textureMatrix) {
    }

    /**
     * Takes a frame as both a byte buffer and a texture. It returns the texture id from
     * fuDualInputToTexture, or 0 without calling native code when the texture id, buffer or size
     * is missing or not positive.
     */
    public int onDrawFrame(byte[] img, int srcTextureId, int width, int height) {
        FURenderer renderer = mFURenderer;
        int fuTextureId;
        // prepareDrawFrame runs only for valid input, so a rejected frame leaves the renderer
        // untouched.
        if (srcTextureId > 0 && img != null && width > 0 && height > 0) {
            renderer.prepareDrawFrame();
            int inputFlags = renderer.mInputTextureType | renderer.mInputImageFormat;
            // 0x20 is added for any camera other than facing 1
            int flags = renderer.mCameraFacing != 1 ? inputFlags | 0x20 : inputFlags;
            // With benchmarking on, the time spent in the native call is added to
            // mFuCallTotalTime, which keeps growing across frames since nothing here resets it.
            if (renderer.mNeedBenchmark) {
                renderer.mFuCallStartTime = System.nanoTime();
            }
            // mFrameId++ passes the current id and then advances it, so each rendered frame gets
            // the next number.
            fuTextureId = faceunity.fuDualInputToTexture(img, srcTextureId, flags, width, height,
                    renderer.mFrameId++, renderer.mItemsArray);
            if (renderer.mNeedBenchmark) {
                long totalTime = renderer.mFuCallTotalTime;
                renderer.mFuCallTotalTime = System.nanoTime() - renderer.mFuCallStartTime + totalTime;
            }
        } else {
            Log.e("b", "onDrawFrame data null");
            fuTextureId = 0;
        }
        return fuTextureId;
    }

    /**
     * Texture-only input: the flags come from mInputTextureType alone, without mInputImageFormat.
     * A tex id of 0 or less, or a non-positive size, returns 0.
     */
    public int onDrawFrame(int tex, int width, int height) {
        FURenderer renderer = mFURenderer;
        int fuTextureId;
        if (tex > 0 && width > 0 && height > 0) {
            renderer.prepareDrawFrame();
            int inputFlags = renderer.mInputTextureType;
            int flags = renderer.mCameraFacing != 1 ? inputFlags | 0x20 : inputFlags;
            if (renderer.mNeedBenchmark) {
                renderer.mFuCallStartTime = System.nanoTime();
            }
            fuTextureId = faceunity.fuRenderToTexture(tex, width, height, renderer.mFrameId++,
                    renderer.mItemsArray, flags);
            if (renderer.mNeedBenchmark) {
                long totalTime = renderer.mFuCallTotalTime;
                renderer.mFuCallTotalTime = System.nanoTime() - renderer.mFuCallStartTime + totalTime;
            }
        } else {
            Log.e("b", "onDrawFrame data null");
            fuTextureId = 0;
        }
        return fuTextureId;
    }

    /**
     * Same as the first dual-input overload, but fuDualInputToTexture also receives a read-back
     * buffer and its size. All seven checks must pass, or 0 is returned.
     */
    public int onDrawFrame(byte[] img, int srcTextureId, int width, int height,
                           byte[] readBackImg, int readBackWidth, int readBackHeight) {
        FURenderer renderer = mFURenderer;
        int fuTextureId;
        if (srcTextureId > 0 && img != null && width > 0 && height > 0 && readBackImg != null
                && readBackWidth > 0 && readBackHeight > 0) {
            renderer.prepareDrawFrame();
            int inputFlags = renderer.mInputTextureType | renderer.mInputImageFormat;
            int flags = renderer.mCameraFacing != 1 ? inputFlags | 0x20 : inputFlags;
            if (renderer.mNeedBenchmark) {
                renderer.mFuCallStartTime = System.nanoTime();
            }
            fuTextureId = faceunity.fuDualInputToTexture(img, srcTextureId, flags, width, height,
                    renderer.mFrameId++, renderer.mItemsArray, readBackWidth, readBackHeight, readBackImg);
            if (renderer.mNeedBenchmark) {
                long totalTime = renderer.mFuCallTotalTime;
                renderer.mFuCallTotalTime = System.nanoTime() - renderer.mFuCallStartTime + totalTime;
            }
        } else {
            Log.e("b", "onDrawFrame data null");
            fuTextureId = 0;
        }
        return fuTextureId;
    }

    /**
     * Buffer-only input. The flags come from mInputImageFormat alone, so with the constructor's
     * value 0 a front camera passes 0. It returns the int result of fuRenderToNV21Image, or 0 for
     * a null buffer or a non-positive size.
     */
    public int onDrawFrame(byte[] img, int width, int height) {
        FURenderer renderer = mFURenderer;
        int fuResult;
        if (img != null && width > 0 && height > 0) {
            renderer.prepareDrawFrame();
            int inputFlags = renderer.mInputImageFormat;
            int flags = renderer.mCameraFacing != 1 ? inputFlags | 0x20 : inputFlags;
            if (renderer.mNeedBenchmark) {
                renderer.mFuCallStartTime = System.nanoTime();
            }
            fuResult = faceunity.fuRenderToNV21Image(img, width, height, renderer.mFrameId++,
                    renderer.mItemsArray, flags);
            if (renderer.mNeedBenchmark) {
                long totalTime = renderer.mFuCallTotalTime;
                renderer.mFuCallTotalTime = System.nanoTime() - renderer.mFuCallStartTime + totalTime;
            }
        } else {
            Log.e("b", "onDrawFrame data null");
            fuResult = 0;
        }
        return fuResult;
    }

    /**
     * Calls the renderer's surface teardown first. The framebuffers, their textures and their
     * renderbuffers are deleted only when all three arrays exist, mFboCount entries each. The
     * arrays are then nulled, so a second call skips the deletion.
     */
    public void onDestroy() {
        FURenderer renderer = mFURenderer;
        renderer.onSurfaceDestroyed();
        int[] framebuffers = renderer.mFramebuffers;
        if (framebuffers != null && renderer.mFboTextures != null && renderer.mRenderbuffers != null) {
            GLES20.glDeleteFramebuffers(renderer.mFboCount, framebuffers, 0);
            GLES20.glDeleteTextures(renderer.mFboCount, renderer.mFboTextures, 0);
            GLES20.glDeleteRenderbuffers(renderer.mFboCount, renderer.mRenderbuffers, 0);
            renderer.mFramebuffers = null;
            renderer.mFboTextures = null;
            renderer.mRenderbuffers = null;
        }
    }

    /**
     * Returns FURenderer's static tracking state, not a value kept by this wrapper.
     */
    public int getFuIsTracking() {
        return FURenderer.getTrackingState();
    }
}
