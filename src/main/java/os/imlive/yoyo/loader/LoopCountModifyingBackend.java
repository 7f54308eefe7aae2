package os.imlive.yoyo.loader;

import androidx.annotation.Nullable;

import f.h.h.a.a.a_2;
import f.h.h.a.a.b_2;

/**
 * 设置gif动画播放次数
 */
public class LoopCountModifyingBackend extends b_2 {

    /**
     * Returned as the loop count in place of the wrapped backend's value.
     */
    public int mLoopCount;

    public LoopCountModifyingBackend(@Nullable a_2 animationBackend, int loopCount) {
        super(animationBackend);
        mLoopCount = loopCount;
    }

    @Override
    public int getLoopCount() {
        return mLoopCount;
    }

}
