// Stand-in for the QQ open SDK's UiError (QQ app and service absent).
package lib.tencent.open;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
