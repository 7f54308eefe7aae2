// Stand-in for the vivo push SDK's client (vivo push service absent).
package lib.vivo.push;

public class PushSdk {
    private static final PushSdk INSTANCE = new PushSdk();

    public static PushSdk getInstance() {
        return INSTANCE;
    }
}
