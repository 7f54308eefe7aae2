/*
 * Wraps a Fresco animation backend so that getLoopCount returns the count given at construction
 * instead of the wrapped backend's value; other calls go to the delegate.
 */
package os.imlive.yoyo.loader;

import androidx.annotation.Nullable;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

/**
 * 设置gif动画播放次数
 */
public class LoopCountModifyingBackend extends AnimationBackendDelegate<AnimationBackend> {

    public int mLoopCount;

    public LoopCountModifyingBackend(@Nullable AnimationBackend animationBackend, int loopCount) {
        super(animationBackend);
        mLoopCount = loopCount;
    }

    @Override
    public int getLoopCount() {
        return mLoopCount;
    }

}
