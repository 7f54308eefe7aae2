/*
 * Turns app route strings into in-app navigation. A route uses the popolive or yoyolive scheme,
 * which is rewritten to http so OkHttp's HttpUrl can parse it; the host picks the action and the
 * query parameters carry its arguments. jump percent-decodes the route once and dispatches on the
 * host. Depending on the host it starts an activity, shows a dialog fragment on the activity's
 * support fragment manager, calls into a live-room fragment or finishes the activity, and it does
 * nothing for hosts it has no case for. parseHttp and parseType expose the same rewrite-and-parse
 * step, and copy and toToWx back the clipboard-and-launch route.
 */
package os.imlive.yoyo.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.HttpUrl;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.dialog.CommonNoCloseWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.CommonWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.LiveAlphaWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.LiveHalfWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.RechargeDialog;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.ui.me.wallet.activity.WalletActivity;
import os.imlive.yoyo.ui.rank.activity.RankActivity;
import os.imlive.yoyo.util.LogUtil;

public class PageRouter {

    /**
     * Scheme prefixes recognised in routes. Every occurrence of either string anywhere in a route
     * is replaced with http before parsing, since HttpUrl only accepts http and https.
     */
    public static final String JUMP_PRE = "popolive";
    public static final String JUMP_PRE_SHORT_VIDEO = "yoyolive";

    /**
     * Host names of routes. jump compares the parsed host against these, and a route whose host
     * matches none of its cases does nothing.
     */
    public static final String LIVE = "live";
    public static final String USER = "user";
    public static final String WEBVIEW = "webview";//H5
    public static final String WEBVIEW_LOGIN = "webview_login";//H5
    public static final String TOAST = "toast";
    public static final String CHARGE = "charge";
    public static final String CLOSE = "close";
    public static final String LIVE_SHARE = "live_share";
    public static final String HALF_CHARGE = "halfcharge";
    public static final String HALF_WEB = "halfview";
    public static final String INVITE = "invite";
    public static final String VIP = "vip";
    public static final String GIFT = "gift";
    public static final String TASK = "task";
    public static final String RANK = "rank";//排行榜
    public static final String VIP_CHARGE = "chargevip";
    public static final String CLOSE_VIEW = "closeview";//关闭webview
    public static final String ALPHA_WEB = "alphaview";//透明webview
    public static final String CARNIVAL = "carnival";
    public static final String REDPACK_SHARE = "redpackshare";//分享领红包
    public static final String SHARE = "share";
    public static final String SHARE_JOY = "sharejoy";
    public static final String CLEAR_CACHE = "clearcache";//清空缓存
    public static final String COPY_TO_WX_LINK = "copytowxlink";//复制微信号，跳转至微信首页
    public static final String FLOAT_VIEW = "floatview";
    public static final String FLIP = "flip";//翻牌
    public static final String LIVE_ROOM_LINK = "liveroomlink";
    public static final String LIVE_OPEN_FUNCTION = "liveopenfunction";
    public static final String HALF_USER = "halfuser";// 用户半屏资料卡
    public static final String MIRROR = "mirror";
    public static final String NEWS = "news";
    public static final String NET = "net";
    public static final String FONT = "font";
    public static final String PK = "pk";
    public static final String MORE = "more";
    public static final String MOUNT = "mount";
    public static final String BEAUTY = "beauty";
    public static final String FLASH = "flash";
    public static final String DYNAMIC = "dynamic";
    public static final String NEW_USER_GIFT = "new_user_gift";

    public static HttpUrl parseHttp(String url) {
        try {
            if (TextUtils.isEmpty(url)) return null;
            url = url.replaceAll(JUMP_PRE, "http");
            url = url.replaceAll(JUMP_PRE_SHORT_VIDEO, "http");
            return HttpUrl.parse(url);
        } catch (Exception e) {
            return null;
        }
    }

    public static String parseType(String url) {
        if (TextUtils.isEmpty(url)) return null;
        url = url.replaceAll(JUMP_PRE, "http");
        url = url.replaceAll(JUMP_PRE_SHORT_VIDEO, "http");
        HttpUrl pushPreferences = parseHttp(url);
        if (pushPreferences != null && pushPreferences.host() != null) {
            return pushPreferences.host();
        }
        return null;
    }

    public static String getUrl(Context context, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Entry point for an activity: the activity is both the host for dialogs and the lifecycle
     * owner passed on to live-room entry.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void jump(FragmentActivity activity, String url) {
        jump(activity, activity, url);
    }

    public static void jumpToWalletActivity(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    /**
     * The url query parameter was already decoded once by HttpUrl and is decoded again here before
     * WebViewActivity opens it. A null address is ignored, and a malformed escape is printed
     * without starting anything.
     */
    public static void jumpToWebViewActivity(Context context, String routerUrl) {
        if (routerUrl == null) return;
        try {
            Intent intent = WebViewActivity.newIntent(context, URLDecoder.decode(routerUrl, "UTF-8"));
            context.startActivity(intent);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the fragment as the lifecycle owner, while dialogs and activities are started from its
     * hosting activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void jump(Fragment fragment, String url) {
        jump(fragment.getActivity(), fragment, url);
    }

    /**
     * Core dispatcher. An empty route returns at once; otherwise the route is decoded, its schemes
     * are rewritten, it is logged and parsed, and a route HttpUrl rejects ends here without
     * action.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void jump(FragmentActivity activity, LifecycleOwner owner, String url) {
        if (TextUtils.isEmpty(url)) return;
        // Keeps the raw route if decoding yields an empty string; getUrl runs twice, once for the
        // test and once for the value.
        if (!TextUtils.isEmpty(getUrl(activity, url))) {
            url = getUrl(activity, url);
        }
        url = url.replaceAll(JUMP_PRE, "http");
        url = url.replaceAll(JUMP_PRE_SHORT_VIDEO, "http");
        LogUtil.e("pageRouter", "routerurl" + url);
        HttpUrl pushPreferences = HttpUrl.parse(url);
        if (pushPreferences == null || pushPreferences.host() == null) return;
        switch (pushPreferences.host()) {
            case ALPHA_WEB:
                // queryParameter returns the decoded url parameter, or null when it is absent, and
                // that value goes straight to the dialog.
                LiveAlphaWebViewDialog liveAlphaWebViewDialog = LiveAlphaWebViewDialog.newInstance(pushPreferences.queryParameter("url"));
                liveAlphaWebViewDialog.show(activity.getSupportFragmentManager(), "liveAlphaWebViewDialog");
                break;
            case HALF_WEB:
                LiveHalfWebViewDialog liveHalfWebViewDialog = LiveHalfWebViewDialog.newInstance(pushPreferences.queryParameter("url"));
                liveHalfWebViewDialog.show(activity.getSupportFragmentManager(), "liveHalfWebViewDialog");
                break;
            case FLOAT_VIEW:
                try {
                    String forceMsg = pushPreferences.queryParameter("forcemsg");
                    String background = pushPreferences.queryParameter("background");
                    String routerUrl = pushPreferences.queryParameter("url");
                    // A float view needs a url parameter; without one nothing is shown. The
                    // parameter is decoded once by HttpUrl and once more here.
                    if (routerUrl == null) break;
                    routerUrl = URLDecoder.decode(routerUrl, "UTF-8");


                    // A non-empty forcemsg selects CommonNoCloseWebViewDialog, which receives the
                    // message, and takes priority over background. Otherwise background=alpha
                    // selects the CommonWebViewDialog constructor with the extra true flag.
                    if (!TextUtils.isEmpty(forceMsg)) {
                        new CommonNoCloseWebViewDialog(activity, routerUrl, forceMsg).judgeShow(routerUrl);
                    } else {
                        if ("alpha".equals(background)) {
                            new CommonWebViewDialog(activity, routerUrl, true).judgeShow(routerUrl);
                        } else {
                            new CommonWebViewDialog(activity, routerUrl).judgeShow(routerUrl);
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case LIVE_OPEN_FUNCTION:
                try {
                    String liveTid = pushPreferences.queryParameter("tid");
                    String function = pushPreferences.queryParameter("function");
                    // Acts only when function is present. A non-numeric function, or a missing or
                    // non-numeric tid, throws inside the try, and the route is dropped without any
                    // log.
                    if (!TextUtils.isEmpty(function)) {
                        int startPage = Integer.parseInt(function);
                        EnterLiveUtils.enterLivePlay(activity, owner, Long.parseLong(liveTid), startPage);
                    }
                } catch (Exception e) {

                }
                break;
            case LIVE:
                try {
                    String tid = pushPreferences.queryParameter("tid");
                    // Long.parseLong also throws NumberFormatException for a missing tid, so a
                    // route without one is printed and ignored.
                    EnterLiveUtils.enterLivePlay(activity, owner, Long.parseLong(tid));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case USER:
                try {
                    // The user route reads its id from tid, not uid, and passes it as a boxed Long
                    // extra named uid. A missing or non-numeric tid is caught and nothing opens.
                    String uid = pushPreferences.queryParameter("tid");
                    Intent intent = new Intent(activity, UserInfoActivity.class);
                    intent.putExtra("uid", Long.valueOf(uid));
                    activity.startActivity(intent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case HALF_USER:
                //用户半屏资料卡
                String userId = pushPreferences.queryParameter("uid");
                // The profile card opens only inside LivePlayActivity or LivePushActivity, and
                // only when that activity's fragment exists; from any other activity this route
                // does nothing.
                if (!TextUtils.isEmpty(userId)) {
                    if (activity instanceof LivePlayActivity) {
                        if (((LivePlayActivity) activity).getFragment() != null) {
                            ((LivePlayActivity) activity).getFragment().showProfileDialog(Long.valueOf(userId));
                        }
                    } else if (activity instanceof LivePushActivity) {
                        if (((LivePushActivity) activity).getFragment() != null) {
                            ((LivePushActivity) activity).getFragment().showProfileDialog(Long.valueOf(userId));
                        }
                    }
                }
                break;
            // Both web view hosts open the same full-screen WebViewActivity path.
            case WEBVIEW_LOGIN:
            case WEBVIEW:
                jumpToWebViewActivity(activity, pushPreferences.queryParameter("url"));
                break;
            case TOAST:
                String text = pushPreferences.queryParameter("text");
                // An empty or missing text parameter shows nothing.
                if (!TextUtils.isEmpty(text)) {
                    FloatingApplication.getInstance().showToast(text);
                }
                break;
            case CHARGE:
                jumpToWalletActivity(activity);
                break;
            // Both close hosts finish the activity that received the route.
            case CLOSE:
            case CLOSE_VIEW:
                activity.finish();
                break;
            case HALF_CHARGE:
                new RechargeDialog().show(activity.getSupportFragmentManager(), "rechargeDialog");
                break;
            case INVITE:
                // Invite and share routes need BaseActivity methods, so other activity types
                // ignore them.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showInviteDialog();
                }
                break;
            case VIP:
                activity.startActivity(new Intent(activity, VipActivity.class));
                break;
            case RANK:
                //排行榜
                RankActivity.start(activity);
                break;
            // REDPACK_SHARE and SHARE_JOY call the same BaseActivity method and differ only in the
            // argument, 0 or 2.
            case REDPACK_SHARE:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showShareRedPacketDialog(0);
                }
                break;
            case SHARE_JOY:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showShareRedPacketDialog(2);
                }
                break;
            case CARNIVAL:
                activity.startActivity(WebViewActivity.newIntent(activity, "http://carnival.example/"));
                break;
            case COPY_TO_WX_LINK:
                String content = pushPreferences.queryParameter("content");
                // Without a content parameter a fixed fallback string is copied. Either way the
                // copy happens before the other app is launched.
                if (TextUtils.isEmpty(content)) {
                    copy("example_wechat_001", activity);
                } else {
                    copy(content, activity);
                }
                toToWx(activity);
                break;

        }
    }

    /**
     * Puts the text on the system clipboard as plain text. A missing clipboard service, or any
     * exception, leaves the clipboard untouched without reporting it.
     */
    public static void copy(String content, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts the launcher activity of the package named in the ComponentName.
     * FLAG_ACTIVITY_NEW_TASK lets this work from a non-activity Context. If that package is not
     * installed, startActivity throws ActivityNotFoundException, which becomes a toast.
     */
    public static void toToWx(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FloatingApplication.getInstance().showToast(R.string.uninstall_wx_recharge);
        }
    }
}
