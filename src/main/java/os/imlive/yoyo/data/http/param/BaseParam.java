/*
 * Builds the common request envelope. The constructor fills the app, build and device fields from
 * the application context, plus the current user's id and token. The generic params field carries
 * the endpoint-specific payload, serialized under the key params.
 */
package os.imlive.yoyo.data.http.param;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.config.AppConfig;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.util.AppUtil;

public class BaseParam<T> {
    @SerializedName("platform")
    public String mPlatform;
    @SerializedName("build")
    public int mBuild;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("channel")
    public String mChannel;
    @SerializedName("subChannel")
    public String mSubChannel;
    @SerializedName("app")
    public String app;
    @SerializedName("imei")
    public String mIMEI;
    @SerializedName("device")
    public String mModel;
    @SerializedName("uid")
    public long mUid;
    @SerializedName("token")
    public String mToken;
    @SerializedName("params")
    public T mParams;

    public BaseParam() {
        // Delegates with null params, so the envelope carries only the common fields.
        this(null);
    }

    public BaseParam(T params) {
        mPlatform = "Android";
        mParams = params;
        mBuild = AppUtil.getVersionCode(FloatingApplication.getInstance());
        mVersion = AppUtil.getVersionName(FloatingApplication.getInstance());
        mChannel = AppUtil.getMeta(FloatingApplication.getInstance(), AppConfig.UMENG_CHANNEL);
        // When the channel meta value is missing or empty, a fixed default name is used, so the
        // channel is never empty.
        if(TextUtils.isEmpty(mChannel)) {
            mChannel = "yoyo_gw";
        }
        mSubChannel = "";
        app = "yoyo";
        mIMEI = AppUtil.getIMEI(FloatingApplication.getInstance());
        mModel = AppUtil.getModel();
        User user = UserManager.getInstance().getUser();
        // User lookup falls back from the in-memory manager to the repository; a loaded user is
        // written back to the manager so later envelopes skip the reload.
        if (null == user) {
            user = new UserRepo().load();
        }
        // If neither source has a user, uid stays 0 and token stays null.
        if (null != user) {
            UserManager.getInstance().setUser(user);
            mUid = user.getUid();
            mToken = user.getToken();
        }
    }

    public String getToken() {
        return mToken;
    }

    public long getUid() {
        return mUid;
    }

    /**
     * Setters let a caller override the uid and token captured at construction.
     */
    public void setToken(String token) {
        mToken = token;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    /**
     * Marks an envelope that carries no params.
     */
    public static class NoSignParam {
    }

}
