/*
 * Declares the callbacks a pusher receives for mirror, flash and camera switches, the last one
 * carrying a BeautyFilter.
 */
package os.imlive.yoyo.pusher;

import os.imlive.yoyo.filter.BeautyFilter;

public interface LiveActionBarListener {

    /**
     * 镜像状态改变
     */
    void switchMirror(boolean isMirror);

    /**
     * 闪光灯状态改变
     */
    void switchFlash(boolean isOpen);

    void switchCamera(boolean lastOpen,int cameraType,BeautyFilter beautyFilter);
}
