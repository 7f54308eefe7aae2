package os.imlive.yoyo.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import lib.tencent.open.UiError;
import lib.tencent.open.UiListener;
import os.imlive.yoyo.data.model.AuthInfo;

/**
 * QQ sign-in and sharing through the QQ app; the results come back in the activity's
 * onActivityResult (login 11101, QQ share 10103, Qzone share 10104) and go to the
 * ShareOperationInterface. Without the QQ app each call fails at once.
 */
public class TencentQq {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int TYPE_QQ = 4;
    public static final int TYPE_QZONE = 5;
    public Activity activity;
    public ShareOperationInterface shareOperation;
    public UiListener iUiListener;

    public TencentQq(Activity activity, ShareOperationInterface shareOperation) {
        this.activity = activity;
        this.shareOperation = shareOperation;
    }

    /**
     * QQ登录
     */
    public void start() {
        iUiListener = new UiListener() {
            @Override
            public void onComplete(Object response) {
                String token = response instanceof JSONObject ? ((JSONObject) response).optString("access_token") : "";
                if (TextUtils.isEmpty(token)) {
                    shareOperation.onAuthError("QQ登录失败", TYPE_QQ);
                    return;
                }
                AuthInfo authInfo = new AuthInfo();
                authInfo.token = token;
                shareOperation.onAuthBackActivity(authInfo, TYPE_QQ);
            }

            @Override
            public void onError(UiError error) {
                shareOperation.onAuthError("QQ登录失败:" + error.errorMessage, TYPE_QQ);
            }

            @Override
            public void onCancel() {
                shareOperation.onAuthError("QQ登录已取消", TYPE_QQ);
            }
        };
        Intent intent = new Intent();
        intent.setClassName(QQ_PACKAGE, "com.tencent.open.agent.AgentActivity");
        if (!launch(intent, 11101)) {
            iUiListener.onError(new UiError(-1, "QQ未安装"));
        }
    }

    public void onClickShareToQQ(String content, String image, String title, String link) {
        share(title + "\n" + content + "\n" + link, TYPE_QQ);
    }

    public void onClickShareToQQImage(String image, boolean qzone) {
        share(image, qzone ? TYPE_QZONE : TYPE_QQ);
    }

    public void onClickAddShareImage(String title, String content, String image, String link) {
        share(title + "\n" + content + "\n" + link, TYPE_QZONE);
    }

    private void share(String text, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!launch(intent, type == TYPE_QZONE ? 10104 : 10103)) {
            shareOperation.onShareError("QQ未安装", type);
        }
    }

    private boolean launch(Intent intent, int requestCode) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
