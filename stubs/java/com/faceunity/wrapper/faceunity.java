// Stand-in for the FaceUnity native wrapper (libnama absent): frames pass through unprocessed.
package com.faceunity.wrapper;

public class faceunity {
    public static int fuDualInputToTexture(byte[] img, int texId, int flags, int w, int h, int frameId, int[] items) {
        return texId;
    }

    public static int fuDualInputToTexture(byte[] img, int texId, int flags, int w, int h, int frameId, int[] items,
                                           int readBackW, int readBackH, byte[] readBackImg) {
        return texId;
    }

    public static int fuRenderToTexture(int texId, int w, int h, int frameId, int[] items, int flags) {
        return texId;
    }

    public static int fuRenderToNV21Image(byte[] img, int w, int h, int frameId, int[] items, int flags) {
        return 0;
    }
}
