/*
 * Serves as the app's Application object and holds process-wide state for the rest of the code.
 * onCreate registers activity tracking and starts push setup only when the stored agreement flag
 * is false. In the main process it also builds the camera video manager on a background thread.
 * init() is a separate entry point that fills ConfigManager, sets up logging, crash reporting,
 * image loading, ShareTrace and vendor push, requests the OAID, and fetches a device code. Other
 * classes reach the instance through the static getInstance(), which returns null until onCreate
 * has run.
 */
package os.imlive.yoyo;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.lorbevia.im.api.IMService;

import com.facebook.drawee.backends.pipeline.Fresco;
import vendor.faceunity.FaceUnityInitializer;
import vendor.oaid.core.api.OaidListener;
import vendor.oaid.core.api.OaidProvider;
import vendor.oaid.core.api.RomUtils;
import vendor.oaid.core.api.provider.AsusOaidProvider;
import vendor.oaid.core.api.provider.GenericOaidProvider;
import vendor.oaid.core.api.provider.HuaweiOaidProvider;
import vendor.oaid.core.api.provider.LenovoOaidProvider;
import vendor.oaid.core.api.provider.MeizuOaidProvider;
import vendor.oaid.core.api.provider.NubiaOaidProvider;
import vendor.oaid.core.api.provider.OppoOaidProvider;
import vendor.oaid.core.api.provider.SamsungOaidProvider;
import vendor.oaid.core.api.provider.VivoOaidProvider;
import vendor.oaid.core.api.provider.XiaomiOaidProvider;
import vendor.oaid.core.api.provider.ZteOaidProvider;
import f.d.a.a.ParamUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import referrersdk.client.fetch.ReferrerFetcher;
import common.config.core.manager.ConfigKey;
import common.config.core.manager.ConfigManager;
import common.config.core.bugly.BuglyConfig;
import sharetrace.sdk.internal.core.clip.ClipTask;
import sharetrace.sdk.internal.core.context.ShareTraceContext;
import sharetrace.sdk.internal.core.lifecycle.ShareTraceLifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import os.imlive.yoyo.config.AppConfig;
import os.imlive.yoyo.data.db.message.DBOpenHandler;
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.MiscService;
import os.imlive.yoyo.data.im.CustomMessageHandler;
import os.imlive.yoyo.data.im.NotifierUm;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.manager.ActivityManager;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.pusher.agora.PreprocessorFaceUnity;
import os.imlive.yoyo.pusher.agora.capture.video.camera.CameraVideoManager;
import os.imlive.yoyo.ui.widget.dialog.CommToast;
import os.imlive.yoyo.util.AppUtil;

public class FloatingApplication extends Application {
    /**
     * Assigned only in addAlias; pushInit works with its own local PushAgent instead of this
     * field.
     */
    public PushAgent mPushAgent;
    /**
     * Set in onCreate, so getInstance() and every method that calls it depend on onCreate having
     * run.
     */
    public static FloatingApplication mInstance;
    /**
     * Static, so setUserInfo and getUserInfo share one value for the whole process.
     */
    public static UserInfo mUserInfo;
    public CommToast commToast;
    /**
     * Starts true, and nothing in this class changes it.
     */
    public boolean isFront=true;
    /**
     * Opened lazily by getSqliteInstance and reset to null by CloseDb; both methods are
     * synchronized on this object, so open and close do not interleave.
     */
    public SQLiteDatabase db = null;
    /**
     * Stays empty until init reads the cached value or apply stores the server's createDeviceCode
     * response.
     */
    public String mDeviceCode="";
    // 存放Activity集合，方便销毁
    public List<Activity> mActivity;
    /**
     * After each addLiveActivity call this list holds exactly one activity, because the earlier
     * entries are finished and cleared first.
     */
    public List<Activity> mLiveActivity;
    /**
     * Written on the background thread started in initVideoCaptureAsync and never in secondary
     * processes, so videoManager() can return null.
     */
    public CameraVideoManager mVideoManager;
    /**
     * Created on the main looper in pushInit; custom push messages are posted to it so NotifierUm
     * runs on the main thread.
     */
    public Handler handler;
    public boolean wechat_login;
    public boolean isChat;
    /**
     * Created on first use by getMsgTraceIdMap; it is a plain HashMap with no synchronization.
     */
    public Map<String, YoYoChatMsg> mMsgTraceIdMap;
    public long liveId;
    public long anchorUid;
    public long chatUid;
    public boolean isChatSystem;

    /**
     * Mirrors each created activity into ActivityManager and removes it when destroyed; this is
     * separate from the mActivity and mLiveActivity lists, and the other callbacks do nothing.
     */
    public ActivityLifecycleCallbacks mCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPaused(Activity activity) {

        }
        @Override
        public void onActivityStopped(Activity activity) {

        }
        @Override
        public void onActivityStarted(Activity activity) {

        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
        @Override
        public void onActivityResumed(Activity activity) {
        }
        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityManager.getInstance().remove(activity);
        }
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityManager.getInstance().add(activity);
        }

    };
    public boolean isLivePush;
    public static FloatingApplication getInstance() {
        return mInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can already be loaded when
        // onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 24 and later, installs a VM policy taken from a fresh builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Must be set before pushInit, which passes getInstance() to UMConfigure.
        mInstance = this;
        registerActivityLifecycleCallbacks(mCallbacks);
        // With no stored value, the default true skips push setup here, so pushInit has to be
        // called from elsewhere once the agreement is accepted.
        if(!AppConfigSharedPreferences.getAppInfoBoolean(this,AppConfigSharedPreferences.SHOW_AGREEMENT,true)){
            pushInit();
        }
        Context context = this;
        // the package name is the name of the package the application is in
        String packageName = context.getApplicationInfo().packageName;
        // name of the current process
        String processName = getProcessName(context.getApplicationContext(), android.os.Process.myPid());

        // getProcessName returns null when no match is found, and equals(null) is false, so
        // capture setup is skipped both then and in any non-main process.
        if (packageName.equals(processName)) {
            initVideoCaptureAsync();
        }
    }

    /**
     * Looks up the process name by matching pid against the running app processes; returns null if
     * the service is unavailable or no entry has that pid.
     */
    private static String getProcessName(Context context, int pid) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        if (am == null) {
            return null;
        }

        List<android.app.ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

        for (android.app.ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the system low-memory signal to ImageLoader so it can release cached images.
        ImageLoader.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through unchanged so ImageLoader can decide how much to drop.
        ImageLoader.onTrimMemory(this, level);
    }

    private void initVideoCaptureAsync() {
        Log.e("FURenderer","initVideoCaptureAsync");
        // The thread is never joined, so mVideoManager appears some time after onCreate returns.
        // FaceUnityInitializer.init runs first because the PreprocessorFaceUnity handed to the
        // manager is built right after it.
        new Thread(() -> {
            Context context = getApplicationContext();
            FaceUnityInitializer.init(context);
            mVideoManager=new CameraVideoManager(context, new PreprocessorFaceUnity(context));
        }).start();

    }

    /**
     * Reuses a single CommToast created on the first call and shows it against the application
     * context.
     */
    public void showToast(String msg) {
        if (commToast == null)
            commToast = new CommToast();
        commToast.showShortly(getInstance(), msg);
    }

    public void showToast(int msg) {
        if (commToast == null)
            commToast = new CommToast();
        commToast.showShortly(getInstance(), msg);
    }


    public void  setUserInfo(UserInfo userInfo){
        FloatingApplication.mUserInfo=userInfo;
    }

    public UserInfo getUserInfo(){
        return FloatingApplication.mUserInfo;
    }

    public String getDeviceCode(){
        return  mDeviceCode;
    }
    /**
     * Order matters here. The IM listener is set first, then ConfigManager is filled, ending with
     * CONFIG_READY, before the crash reporter, Fresco, ShareTrace and vendor pushes start. The
     * OAID request and device-code fetch run last.
     */
    public void init(){
        IMService.getInstance().setReceiveMessageListener(new CustomMessageHandler());
        //配置
        Context appInstance = getInstance();
        ConfigManager.CONFIGS.put(ConfigKey.APPLICATION_CONTEXT, appInstance.getApplicationContext());
        ConfigManager.CONFIGS.put(ConfigKey.BUGLY_APP_ID, AppConfig.BUGLY_APP_ID);
        ConfigManager.CONFIGS.put(ConfigKey.APP_CHANNEL, AppUtil.getMeta(mInstance, AppConfig.UMENG_CHANNEL));
        // CONFIG_READY is put only after the context, Bugly id and channel, so once it is set all
        // three values are already present.
        ConfigManager.CONFIGS.put(ConfigKey.CONFIG_READY, Boolean.TRUE);
        //日志
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().tag("YoYo").logStrategy(new LogcatLogStrategy()).build();
        AndroidLogAdapter logAdapter = new AndroidLogAdapter(formatStrategy);
        Logger.addLogAdapter(logAdapter);
        //bugly
        CrashReport.initCrashReport(getInstance(), BuglyConfig.APP_ID, false);
        CrashReport.setAppChannel(getInstance(), BuglyConfig.CHANNEL);
        //Fresco
        Fresco.initialize(getInstance());
        //ShareTrace
        FloatingApplication application = getInstance();
        // init can be called through an instance before onCreate has set mInstance, in which case
        // ShareTrace setup is skipped with only a log line.
        if (application == null) {
            Log.e("ShareTrace", "context must be not null, sharetrace init error.");
        } else {
            String appKey;
            try {
                // Without GET_META_DATA, metaData is null and the key lookup falls through to an
                // empty key.
                Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null && metaData.containsKey("com.sharetrace.APP_KEY")) {
                    // String.valueOf converts whatever type the manifest supplied, so a numeric
                    // key such as 12345 becomes the string "12345".
                    appKey = String.valueOf(metaData.get("com.sharetrace.APP_KEY"));
                } else {
                    appKey = "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appKey = "";
            }
            // When the key is empty, ShareTrace only logs and stays uninitialized; the vendor push
            // steps below still run.
            if (TextUtils.isEmpty(appKey)) {
                Log.e("ShareTrace", application.getString(cn.net.shoot.sharetracesdk.R.string.app_key_manifest_not_found));
            } else if (TextUtils.isEmpty(appKey)) {
                Log.e("ShareTrace", application.getString(cn.net.shoot.sharetracesdk.R.string.app_key_not_found));
            } else if (application.getPackageName().equals(getProcessName(application, android.os.Process.myPid())) && !ReferrerFetcher.initialized) {
                ReferrerFetcher.initialized = true;
                ShareTraceContext.getInstance().context = application;
                ShareTraceContext.getInstance().appKey = appKey;
                ShareTraceLifecycle lifecycle = ShareTraceLifecycle.getInstance();
                lifecycle.context = application;
                // Adds ShareTrace's own lifecycle callbacks alongside mCallbacks; both receive
                // every activity event from now on.
                application.registerActivityLifecycleCallbacks(lifecycle.callbacks);
                ClipTask clipTask = ClipTask.getInstance();
                if (!application.getPackageName().equals(getProcessName(application, android.os.Process.myPid()))) {
                    Log.e("ShareTrace", "ClipTask init method must invoke in main process.");
                } else {
                    // ClipTask gets the system clipboard manager only here, because the branch
                    // above has already confirmed this is the main process.
                    clipTask.clipboardManager = (ClipboardManager) application.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                }
                String.format("sharetrace init ok.");
            }
        }
        //厂商推送
        MeizuRegister.register(getInstance(), AppConfig.MEIZU_APP_ID, AppConfig.MEIZU_APP_KEY);
        HuaWeiRegister.register(getInstance());
        MiPushRegistar.register(getInstance(), AppConfig.XIAOMI_APP_ID, AppConfig.XIAOMI_APP_KEY, false);
        OppoRegister.register(getInstance(), AppConfig.OPPO_APP_KEY, AppConfig.OPPO_APP_SECRET);
        VivoRegister.register(getInstance());
        // Returns before the OAID arrives, so mOaid can still be null right after init.
        initGetOAid();
        // A cached device code avoids a server call; only an empty value triggers
        // createDeviceCode, and apply stores the result.
        mDeviceCode=AppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.IMEI_CREATE_DEVICE,"");
        if(TextUtils.isEmpty(mDeviceCode)){
            // observeForever has no lifecycle owner, so the apply observer stays registered for
            // the life of the process.
            ServiceFactory.create(MiscService.class).createDeviceCode(new BaseParam<>()).observeForever(this::apply);
        }


    }

    // 按厂商获取OAID
    private void  initGetOAid(){
        // Picks a provider from the upper-cased Build.MANUFACTURER, tested in order; the first
        // match wins. For example, "OnePlus" becomes "ONEPLUS" and selects OppoOaidProvider. In
        // the ZTE test, && binds tighter than ||, so it matches ZTE, FREEMEOS, a freeme label
        // equal to FREEMEOS, SSUI, or any ro.ssui.product value other than "unknown".
        OaidProvider oaidProvider;
        if (Build.MANUFACTURER.toUpperCase().equals("LENOVO")) {
            // 联想
            oaidProvider = new LenovoOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("MOTOLORA")) {
            // Motorola 摩托罗拉
            oaidProvider = new LenovoOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("MEIZU")) {
            // 魅族
            oaidProvider = new MeizuOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("NUBIA")) {
            // 中兴子品牌NUBIA（nubia）
            oaidProvider = new NubiaOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("XIAOMI") ||
                Build.MANUFACTURER.toUpperCase().equals("BLACKSHARK")) {
            // 小米
            oaidProvider = new XiaomiOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("SAMSUNG")) {
            // 三星
            oaidProvider = new SamsungOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("VIVO")) {
            // ViVO 步步高
            oaidProvider = new VivoOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("ASUS")) {
            // 华硕
            oaidProvider = new AsusOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("HUAWEI")) {
            // 华为
            oaidProvider = new HuaweiOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("OPPO")
                || Build.MANUFACTURER.toUpperCase().equals("ONEPLUS")) {
            // Oppo 欧珀
            // OnePlus 一加
            oaidProvider = new OppoOaidProvider(this);
        } else if (Build.MANUFACTURER.toUpperCase().equals("ZTE")
                || Build.MANUFACTURER.toUpperCase().equals("FREEMEOS")
                || !TextUtils.isEmpty(RomUtils.getProperty("ro.build.freeme.label", ""))
                && RomUtils.getProperty("ro.build.freeme.label", "")
                .toUpperCase().equals("FREEMEOS")
                || Build.MANUFACTURER.toUpperCase().equals("SSUI")
                || !TextUtils.isEmpty(RomUtils.getProperty("ro.ssui.product", "unknown"))
                && !RomUtils.getProperty("ro.ssui.product", "unknown")
                .toUpperCase().equals("UNKNOWN")) {
            // 中兴、FreeMe OS、SSUI
            // 1."ro.build.freeme.label"属性值为FreeMeOS
            // 2.ro.ssui.product属性
            oaidProvider = new ZteOaidProvider(this);
        } else {
            // 其它厂商
            oaidProvider = new GenericOaidProvider();
        }
        // An unsupported provider sets mOaid to the empty string at once, which tells it apart
        // from null, meaning no answer yet.
        if (!oaidProvider.isSupported()) {
            mOaid="";
            return;
        }
        // The result arrives through this listener, so callers of getOaid see null until one of
        // the two callbacks runs.
        oaidProvider.requestOaid(new OaidListener() {
            @Override
            public void onOAIDGetComplete(@NonNull String oaid) {
                mOaid=oaid;
            }
            @Override
            public void onOAIDGetError(@NonNull Exception e) {
                // Errors are collapsed to the empty string, the same value used for an unsupported
                // device.
                mOaid="";
            }
        });
    }

    /**
     * Static, so every reader shares the last value written by the OAID callbacks.
     */
    public static String mOaid;

    public String getOaid(){
        return mOaid;
    }
    /**
     * Returns the same mOaid field as getOaid.
     */
    public String getOdid(){
        return mOaid;
    }

    /**
     * Handles the createDeviceCode response. A failed response leaves mDeviceCode empty and writes
     * nothing, so the next init call asks the server again.
     */
    private void apply(BaseResponse<String> response) {
        if(response.succeed()){
            mDeviceCode=response.getData();
            AppConfigSharedPreferences.setAppInfoString(this,AppConfigSharedPreferences.IMEI_CREATE_DEVICE,mDeviceCode);
        }
    }


    /**
     * Nulls db after closing so the next getSqliteInstance opens a fresh one. If close throws, the
     * exception is swallowed and db keeps its old reference.
     */
    public synchronized void CloseDb(){
        if (db!=null){
            try {
                db.close();
                db=null;
            }catch (Exception ex) {
            }
        }
    }

    /**
     * The database name is the current uid as text, for example "12345", or "0" when no user is
     * logged in. Once opened, the same handle is returned until CloseDb runs, so a user switch
     * needs CloseDb first.
     */
    public synchronized SQLiteDatabase getSqliteInstance() {
        if (db == null) {
            User user=UserManager.getInstance().getUser();
            long uid=0;
            if(user!=null)uid=user.getUid();
            db = new DBOpenHandler(this,uid+"").getWritableDatabase();
        }
        return db;
    }


    /**
     * Skips a missing user or uid 0. The add call is nested inside the delete callback, so it runs
     * after the delete answers, whatever its isSuccess. Any exception is ignored.
     */
    public void addAlias(){
        try {
            mPushAgent = PushAgent.getInstance(this);
            User user=UserManager.getInstance().getUser();
            if(user==null||user.getUid()==0L)return;
            long uid=user.getUid();
            if (mPushAgent!=null) {
                mPushAgent.deleteAlias(uid+"", "ALIAS_TYPE_UID", (isSuccess, message) -> {
                    System.out.println(ParamUtils.newBuilder("deleteAlias").append(null == message ? "" : message).toString());
                    mPushAgent.addAlias(uid + "", "ALIAS_TYPE_UID", (isSuccess1, message1) -> System.out.println(ParamUtils.newBuilder("addAlias").append(null == message1 ? "" : message1).toString()));
                });
            }
        }catch (Exception ignored){
        }
    }

    /**
     * Creates the list on first use; duplicates are not checked, so adding the same activity twice
     * stores it twice.
     */
    public void addActivity(Activity active) {
        if (null == mActivity)
            mActivity = new ArrayList<Activity>();
        mActivity.add(active);
    }

    /**
     * Finishes every activity currently in mLiveActivity and also removes each one from mActivity
     * before clearing the list and adding the new one.
     */
    public void addLiveActivity(Activity active) {
        if (null != mLiveActivity&&mLiveActivity.size()>0) {
            for (Activity activity : mLiveActivity) {
                activity.finish();
                if (null != mActivity) {
                    mActivity.remove(activity);
                }
            }
            mLiveActivity.clear();
        }
        if (null == mLiveActivity)
            mLiveActivity = new ArrayList<Activity>();
        mLiveActivity.add(active);
    }


    /**
     * Removes one matching entry; an activity that is not in the list leaves it unchanged.
     */
    public void removeLiveActivity(Activity activity) {
        if (null != mLiveActivity&&mLiveActivity.size()>0) {
            mLiveActivity.remove(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (null != mActivity&&mActivity.size()>0) {
            mActivity.remove(activity);
        }
    }

    /**
     * Returns the most recently added activity, or null when the list is missing or empty.
     */
    public Activity getActivity() {
        if(null != mActivity&&mActivity.size()>0) {
            return mActivity.get(mActivity.size() - 1);
        }else{
            return null;
        }
    }

    /**
     * Finishes every activity in mActivity and then clears it; mLiveActivity is not touched.
     */
    public void removeAllActivity(Activity activity) {
        if (null != mActivity&&mActivity.size()>0) {
            for (Activity activityTemp : mActivity) {
                activityTemp.finish();
            }
        }
        if(null != mActivity) {
            mActivity.clear();
        }
    }

    public void setUid(long uid){
        try {
            // Tags crash reports with the uid as text and the channel from manifest meta-data; any
            // exception from either call is ignored.
            CrashReport.setUserId(uid+"");
            CrashReport.setAppChannel(getInstance(), AppUtil.getMeta(getInstance(), AppConfig.UMENG_CHANNEL));
        }catch (Exception ignored){

        }
    }


    /**
     * 推送配置
     */
    public void pushInit(){
        // Configures PushAgent in a fixed order: UMConfigure.init first, then the main-thread
        // handler, sound, message and click handlers, and register last, so the handlers are set
        // before registration.
        UMConfigure.setLogEnabled(true);
        // 预初始化
        UMConfigure.init(getInstance(), AppConfig.UM_APP_KEY, AppUtil.getMeta(getInstance(), AppConfig.UMENG_CHANNEL), 1, AppConfig.UM_MESSAGE_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(this);
        handler = new Handler(getMainLooper());
        pushAgent.setNotificationPlaySound(1);
        //注册推送消息
        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The custom message is tracked as clicked and then passed to NotifierUm on the
                // main thread; an exception from NotifierUm is printed and does not stop later
                // messages.
                handler.post(() -> {
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    try {
                        NotifierUm.notify(msg.custom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context,msg);
            }
        };
        // A custom notification action is handed to NotifierUm.buildIntent together with the
        // message's custom payload.
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                NotifierUm.buildIntent(uMessage.custom,context);
            }
        });
        pushAgent.setMessageHandler(umengMessageHandler);
        pushAgent.setNotificaitonOnForeground(false);

        // A successful registration triggers addAlias to bind the device to the logged-in uid;
        // failures are ignored.
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                addAlias();
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public CameraVideoManager videoManager(){
        return mVideoManager;
    }

    /**
     * Creates the map on first call, so this method never returns null, while the field itself can
     * still be null until then.
     */
    public Map<String, YoYoChatMsg> getMsgTraceIdMap(){
        if(mMsgTraceIdMap==null)mMsgTraceIdMap= new HashMap<String, YoYoChatMsg>();
        return  mMsgTraceIdMap;
    }
}
