// Stand-in for the ShareTrace install data (trace service absent).
package installsdk.referrer.api.model;

public class InstallReferrer {
    public String params;
}
