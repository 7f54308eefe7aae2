// Stand-in for the ShareTrace SDK's resource ids (not served): its two messages live in the app's resources.
package cn.net.shoot.sharetracesdk;

public final class R {
    public static final class string {
        public static final int app_key_manifest_not_found = os.imlive.yoyo.R.string.app_key_manifest_not_found;
        public static final int app_key_not_found = os.imlive.yoyo.R.string.app_key_not_found;
    }
}
