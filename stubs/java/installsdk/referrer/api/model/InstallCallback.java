// Stand-in for the ShareTrace install-trace listener (trace service absent).
package installsdk.referrer.api.model;

public interface InstallCallback {
    void onInstall(InstallReferrer installReferrer);

    void onError(int code, String message);
}
