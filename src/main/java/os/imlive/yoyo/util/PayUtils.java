/*
 * Starts Alipay and WeChat Pay payments. aliPayData stores the activity and listener in static
 * fields, then runs the blocking Alipay call on a new thread. That thread posts the result map to
 * the static handler, which reports success or failure to the listener and clears the stored
 * activity. weiChatPayData only builds and sends a WeChat pay request; its outcome does not come
 * back through this class.
 */
package os.imlive.yoyo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.model.PayResult;
import os.imlive.yoyo.data.model.WeChatPayBean;

public class PayUtils {

    /**
     * The value of Message.what that tells the handler msg.obj holds an Alipay result map.
     */
    public static final int SDK_PAY_FLAG = 1;

    public interface OnPaySuccessListener {

        void onPaySuccess();

        void onPayError();
    }

    @SuppressLint("StaticFieldLeak")
    public static Activity mActivity;

    /**
     * Only one listener is held at a time, so a second aliPayData call before the first result
     * arrives sends both results to the later listener.
     */
    public static OnPaySuccessListener mOnPaySuccessListener;

    @SuppressLint("HandlerLeak")
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast relies on the pay thread putting the Map returned by
                    // payV2 into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (mOnPaySuccessListener != null) {
                            mOnPaySuccessListener.onPaySuccess();
                        }
                    } else if ("6001".equals(resultStatus)) {
                        // 6001 表示用户取消支付
                        FloatingApplication.getInstance().showToast("您取消了支付");
                        if (mOnPaySuccessListener != null) {
                            mOnPaySuccessListener.onPayError();
                        }
                    } else {
                        // 其他值判断为支付失败
                        FloatingApplication.getInstance().showToast("支付失败");
                        if (mOnPaySuccessListener != null) {
                            mOnPaySuccessListener.onPayError();
                        }
                    }
                    // Runs for every outcome, dropping the activity reference once the result has
                    // been handled.
                    mActivity = null;
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void aliPayData(final Activity activity, final String message, OnPaySuccessListener onPaySuccessListener) {
        mActivity = activity;
        mOnPaySuccessListener = onPaySuccessListener;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread and returns the result through mHandler rather than touching the UI here.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(message, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void weiChatPayData(IWXAPI api, WeChatPayBean datas) {
        PayReq request = new PayReq();
        request.appId = datas.getAppid();
        request.partnerId = datas.getPartnerid();
        request.prepayId = datas.getPrepayid();
        // The package value is fixed; every other request field is copied unchanged from the bean.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = datas.getNoncestr();
        request.timeStamp = datas.getTimestamp();
        request.sign = datas.getSign();
        // The app is registered with the API before the request is sent, on every call.
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }

}
