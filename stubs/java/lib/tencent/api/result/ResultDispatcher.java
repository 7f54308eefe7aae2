// Stand-in for the QQ open SDK's result dispatch (QQ app absent): no QQ response can arrive, so the listener gets an error.
package lib.tencent.api.result;

import android.content.Intent;

import lib.tencent.open.UiError;
import lib.tencent.open.UiListener;

public class ResultDispatcher {
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Intent data, UiListener listener) {
        if (listener != null) listener.onError(new UiError(-6, "no response from QQ"));
    }
}
