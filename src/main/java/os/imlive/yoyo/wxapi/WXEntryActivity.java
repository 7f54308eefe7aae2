/*
 * Connects the app to the WeChat open SDK for two jobs: sending shares (a web page, a mini program
 * card or an image) and receiving the results of shares and of login. onCreate builds the IWXAPI
 * instance and the WxHandler, and the inner AsyncTasks use both from a background thread. Those
 * tasks build a WXMediaMessage with a compressed thumbnail and pass it to api.sendReq. Results
 * come back through handleIntent into onResp. onResp reads the application-wide wechat_login flag,
 * which wxlogin sets, to tell a login response from a share response. Both branches post a
 * MessageEvent on EventBus or show a toast, then finish the activity.
 */
package os.imlive.yoyo.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.loader.ResourceLoader;
import os.imlive.yoyo.ui.base.BaseActivity;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created and registered in onCreate. The tasks and wxlogin all call it, so none of them may
     * run before onCreate.
     */
    public IWXAPI api;
    /**
     * Minimum getWXAppSupportAPI() value that ShareTask accepts for a timeline share. A lower
     * value sends the unsupported message instead.
     */
    public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * Thumbnail edge in pixels. It is the long side for local images, and both sides for
     * downloaded images and web-page shares.
     */
    public static final int THUMB_SIZE = 120;
    /**
     * Created in onCreate on the main thread, so messages that ShareTask sends from its background
     * thread are handled on the main thread.
     */
    public WxHandler wxHandler;


    @Override
    public int getLayoutID() {
        return R.layout.share_trans;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Shares one image, from a local file path or from a URL. param[0] true targets the timeline
     * and false a chat session. The flag is read only when the scene is chosen.
     */
    public class WechatShareTaskImage extends AsyncTask<Boolean, Void, String> {
        public String img_url;
        public boolean image_local;

        public WechatShareTaskImage(String img_url, boolean image_local) {
            this.img_url = img_url;
            this.image_local = image_local;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Boolean... param) {
            boolean bWXAppInstalled = param[0];

            if (image_local) {
                WXImageObject imageObj = new WXImageObject();
                imageObj.setImagePath(img_url);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;
                Bitmap thumb_bitmap;

                try {
                    File file = new File(img_url);
                    if (!file.exists()) {
                        return "图片路径不存在";
                    }

                    // RGB_565 stores two bytes per pixel instead of four. Files under 1024*3.125 =
                    // 3200 bytes decode at full size. Larger files use inSampleSize 2, which
                    // halves each dimension, so 1600x1200 decodes to 800x600.
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    long length = file.length();
                    if (length < 1024 * 3.125) {
                        opt.inSampleSize = 1;
                    } else {
                        opt.inSampleSize = 2;
                    }

                    thumb_bitmap = BitmapFactory.decodeFile(img_url, opt);

                    // 缩略图处理
                    int bWidth = thumb_bitmap.getWidth();
                    int bHeight = thumb_bitmap.getHeight();
                    int w = 0;
                    int h = 0;
                    // Scales the long side to THUMB_SIZE and keeps the aspect ratio with integer
                    // division. For example, 800x600 gives w=120 and h=120*600/800=90, 600x800
                    // gives 90x120, and a square gives 120x120.
                    if (bWidth > bHeight) {
                        w = THUMB_SIZE;
                        h = THUMB_SIZE * bHeight / bWidth;
                    } else if (bWidth < bHeight) {
                        w = THUMB_SIZE * bWidth / bHeight;
                        h = THUMB_SIZE;
                    } else {
                        w = THUMB_SIZE;
                        h = THUMB_SIZE;
                    }
                    Bitmap thumb_bitmap1 = Bitmap.createScaledBitmap(thumb_bitmap, w, h, true);
                    // The decoded bitmap is freed once the scaled copy exists. bmpToByteArray then
                    // recycles the scaled copy after compressing it.
                    thumb_bitmap.recycle();
                    msg.thumbData = bmpToByteArray(thumb_bitmap1, true, img_url);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = bWXAppInstalled ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                } catch (Exception e) {
                    return "分享失败--图片处理出错";
                }
            } else {
                try {
                    WXImageObject imageObj = new WXImageObject();
                    // Remote images are downloaded and written to storage by ResourceLoader, so
                    // the SDK gets a file path. When saving returns null, the URL itself is used
                    // as the path.
                    Bitmap thumb_bitmap = decodeUrl(img_url);
                    File file = ResourceLoader.saveBitmapToSdCard(thumb_bitmap);
                    if (file != null) {
                        imageObj.imagePath = file.getAbsolutePath();
                    } else {
                        imageObj.imagePath = img_url;
                    }
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObj;
                    // Unlike the local branch, this thumbnail is forced to 120x120 whatever the
                    // source aspect ratio.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb_bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    thumb_bitmap.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true, img_url);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = bWXAppInstalled ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                } catch (Exception e) {
                    // Any download, save or scaling exception ends here. The error text gets the
                    // exception message appended when one exists.
                    return "分享失败" + (e.getMessage() != null ? e.getMessage() : "");
                }
            }
            // Null means the request was handed to the SDK. The non-null strings above are error
            // texts, which onPostExecute shows before finishing the activity.
            return null;
        }

        @Override
        public void onPostExecute(String info) {
            super.onPostExecute(info);
            // On null the request was sent, so the activity stays open and onResp finishes it when
            // the result arrives.
            if (info != null) {
                FloatingApplication.getInstance().showToast(info);
                finish();
            }
        }
    }

    /**
     * Shares a web page or a mini program card. param[0] true sends a web page to the timeline.
     * false sends to a chat session: a mini program card when miniProject is set, otherwise a web
     * page.
     */
    public class ShareTask extends AsyncTask<Boolean, Void, Void> {
        public String title;
        public String webUrl;
        public String description;
        public String imgUrl;
        public boolean miniProject;
        public long lid;


        public ShareTask(String title, String webUrl, String description, String imgUrl, boolean miniProject, long lid) {
            this.title = title;
            this.webUrl = webUrl;
            this.description = description;
            this.imgUrl = imgUrl;
            this.miniProject = miniProject;
            this.lid = lid;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Boolean... param) {
            // Checked first because nothing can be sent without the app. The toast and finish must
            // run on the main thread, so the text is passed to wxHandler as message 300.
            if (!api.isWXAppInstalled()) {  //未安装微信
                Message msg = new Message();
                msg.what = 300;
                msg.obj = getResources().getString(R.string.uninstall_wx);
                wxHandler.sendMessage(msg);
                return null;
            }

            boolean bWXAppInstalled = param[0];

            // The support-level check applies only to timeline shares. Session shares skip it.
            if (bWXAppInstalled && api.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {  //不支持发送朋友圈
                Message msg = new Message();
                msg.what = 300;
                msg.obj = getResources().getString(R.string.un_support_pyq);
                wxHandler.sendMessage(msg);
                return null;
            }

            WXMediaMessage msg;
            if (!bWXAppInstalled && miniProject) {
                //微信小程序
                String path = "pages/index/index?lid=".concat(String.valueOf(lid));
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = webUrl; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = path;            //小程序页面路径
                msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = description;               // 小程序消息desc
            } else {
                //普通分享
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webUrl;              // 设置网页页面路径
                msg = new WXMediaMessage(webpage);
                // Timeline shares show the description as both title and description. Session web
                // pages keep title and description separate.
                if (bWXAppInstalled) {
                    msg.title = msg.description = description;
                } else {
                    msg.title = title;
                    msg.description = description;
                }
            }
            //获取缩略图
            if (imgUrl != null) {

                if (!bWXAppInstalled && miniProject) {
                    //微信小程序
                    try {
                        Bitmap thumb_bitmap = decodeUrl(imgUrl);
                        // Mini program cards get a 300x300 thumbnail instead of THUMB_SIZE.
                        Bitmap bmp1 = Bitmap.createScaledBitmap(thumb_bitmap, 300, 300, true);
                        thumb_bitmap.recycle();
                        msg.thumbData = bmpToByteArray(bmp1, true, imgUrl);
                    } catch (Exception e) {
                    }

                } else {
                    try {
                        Bitmap thumb_bitmap = decodeUrl(imgUrl);
                        Bitmap bmp = Bitmap.createScaledBitmap(thumb_bitmap, THUMB_SIZE, THUMB_SIZE, true);
                        thumb_bitmap.recycle();
                        msg.thumbData = bmpToByteArray(bmp, true, imgUrl);
                    } catch (Exception e) {
                    }
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();

            // The transaction prefix matches the kind of message built above.
            if (!bWXAppInstalled && miniProject) {
                req.transaction = buildTransaction("miniProgram");
            } else {
                req.transaction = buildTransaction("webpage");
            }
            req.message = msg;
            req.scene = bWXAppInstalled ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }

    /**
     * Compresses bmp at quality 100: as PNG when imgUrl ends with png, otherwise as JPEG. The
     * check is case-sensitive, so a name ending in PNG is encoded as JPEG. With needRecycle true,
     * bmp is recycled after compressing, and callers must not use it again.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle, String imgUrl) {
        final boolean isPng = imgUrl.endsWith("png");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (isPng)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        else
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);

        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Reads the picture at url and closes its stream. */
    private static Bitmap decodeUrl(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // BitmapFactory returns null instead of throwing when the bytes are not a decodable
            // image.
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Builds a transaction id from the type plus the current time in milliseconds, so "img" gives
     * img followed by the millis. A null type gives the millis alone. Two calls with the same type
     * in the same millisecond get the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : new StringBuilder(type).append(System.currentTimeMillis()).toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist and be registered before handleIntent, because handleIntent passes
        // results carried by the launch intent to onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // Cleared only after the launch intent has been handed to handleIntent. wxlogin sets it
        // again before asking for authorization.
        FloatingApplication.getInstance().wechat_login = false;
        // Created last. ShareTask needs it, so tasks must start after onCreate.
        wxHandler = new WxHandler(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent. handleIntent then sends its result
        // to onResp while the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {


    }

    @Override
    public void onResp(BaseResp resp) {

        // The flag decides whether the response is read as a login or as a share.
        if (FloatingApplication.getInstance().wechat_login) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only a login response is expected while the flag is set, so ERR_OK is cast
                    // to SendAuth.Resp. An empty code posts nothing, but the activity still
                    // finishes.
                    SendAuth.Resp contactsResp = (SendAuth.Resp) resp;
                    String code = contactsResp.code;
                    if (!TextUtils.isEmpty(code)) {
                        MessageEvent messageEvent = new MessageEvent();
                        // Code 2 carries the authorization code to subscribers. Share results use
                        // code 1.
                        messageEvent.setMessageEventCode(2);
                        messageEvent.setMessageEventObject(code);
                        EventBus.getDefault().post(messageEvent);//Post一个消息类
                    }

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    FloatingApplication.getInstance().showToast(R.string.auth_cancel);
                    break;
                // Denied authorization falls through to the generic failure toast.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                default:
                    FloatingApplication.getInstance().showToast(R.string.auth_failed);
                    break;
            }
            finish();
        } else {
            String errMsg;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errMsg = getResources().getString(R.string.share_succeed);
                    MessageEvent event = new MessageEvent();
                    event.setMessageEventCode(1);
                    // Index 0 marks success. sendError posts the same code with index 1.
                    event.setIndex(0);
                    EventBus.getDefault().post(event);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errMsg = getResources().getString(R.string.share_cancel);
                    FloatingApplication.getInstance().showToast(errMsg);
                    sendError();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    errMsg = getResources().getString(R.string.share_refuse);
                    FloatingApplication.getInstance().showToast(errMsg);
                    sendError();
                    break;
                default:
                    errMsg = getResources().getString(R.string.share_back);
                    FloatingApplication.getInstance().showToast(errMsg);
                    sendError();
                    break;
            }
            finish();
        }
    }

    /**
     * Posts the share-failure event (code 1, index 1), the counterpart of the index 0 success
     * event in onResp.
     */
    private void sendError() {
        MessageEvent event = new MessageEvent();
        event.setMessageEventCode(1);
        event.setIndex(1);
        EventBus.getDefault().post(event);
    }

    /**
     * Sets wechat_login before sending, so onResp handles the reply as a login rather than a
     * share. It uses api, so it works only after onCreate.
     */
    public void wxlogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "my_login";
        FloatingApplication.getInstance().wechat_login = true;
        api.sendReq(req);
    }

    /**
     * Static and holding a weak reference, so a queued message does not keep a closed activity in
     * memory.
     */
    public static class WxHandler extends Handler {
        public WeakReference<WXEntryActivity> activityWeakReference;

        private WxHandler(WXEntryActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WXEntryActivity activity = activityWeakReference.get();
            // Messages for an activity that is gone or finishing are dropped.
            if (activity != null && !activity.isFinishing()) {
                activity.handleMessageInfoNew(msg);
            }
        }
    }

    /**
     * Acts on message 300 alone: it shows the text in obj and closes the activity. Any other what
     * value is ignored.
     */
    public void handleMessageInfoNew(Message msg) {
        if (msg.what == 300) {
            FloatingApplication.getInstance().showToast(String.valueOf(msg.obj));
            finish();
        }
    }
}
