// Stand-in for the ShareTrace SDK entry (trace service absent): asking for the install trace reports an error.
package referrersdk.client.fetch;

import android.os.Handler;
import android.os.Looper;

import installsdk.referrer.api.model.InstallCallback;

public class ReferrerFetcher {
    public static boolean initialized;

    public static void fetchInstallReferrer(InstallCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "install trace service unavailable"));
    }
}
