package os.imlive.yoyo.secure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Checks that the app is signed with the expected certificate: the SHA-1 of its signing
 * certificate, as colon-separated hex, must equal the one given.
 */
public class SignCheck {
    public Activity activity;
    public String realCer;

    public SignCheck(Activity activity, String realCer) {
        this.activity = activity;
        this.realCer = realCer;
    }

    /**
     * 应用签名证书的SHA-1，如 18:9A:...，取不到时为空串
     */
    @SuppressWarnings("deprecation")
    public String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean check() {
        return realCer != null && realCer.trim().equalsIgnoreCase(getCertificateSHA1Fingerprint());
    }

    /**
     * 签名不符时提示并关闭页面
     */
    public void showCheckErrorTips() {
        new AlertDialog.Builder(activity)
                .setTitle("警告")
                .setMessage("请前往官方渠道下载正版 app")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> activity.finish())
                .show();
    }
}
