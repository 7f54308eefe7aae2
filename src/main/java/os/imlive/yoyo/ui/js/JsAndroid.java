/*
 * Lets page JavaScript end its host activity with a result: a posted JSON string becomes a
 * JsResponse, returned under the "response" extra with RESULT_OK.
 */
package os.imlive.yoyo.ui.js;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

public class JsAndroid {

    public final FragmentActivity mActivity;

    public JsAndroid(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void postMessage(String response) {
        // Gson maps the JSON key "type" onto JsResponse; malformed JSON makes Gson throw before
        // any result is set or the activity finishes.
        JsResponse jsResponse = new Gson().fromJson(response, JsResponse.class);
        Intent data = new Intent();
        data.putExtra("response", jsResponse);
        mActivity.setResult(FragmentActivity.RESULT_OK, data);
        mActivity.finish();
    }

}
