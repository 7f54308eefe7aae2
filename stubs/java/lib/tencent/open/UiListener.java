// Stand-in for the QQ open SDK's IUiListener (QQ app and service absent).
package lib.tencent.open;

public interface UiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
