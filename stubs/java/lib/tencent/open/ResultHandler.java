// Stand-in for the QQ open SDK's activity-result handling (QQ app absent): a login or share result
// is a cancel, or an error since no QQ response can arrive.
package lib.tencent.open;

import android.app.Activity;
import android.content.Intent;

public class ResultHandler {
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, UiListener listener) {
        if (requestCode != 11101 && requestCode != 10103 && requestCode != 10104) return;
        if (resultCode == Activity.RESULT_CANCELED) listener.onCancel();
        else listener.onError(new UiError(-6, "no response from QQ"));
    }
}
