/*
 * Holds one server reply. Gson fills the code, message, data and info fields from the JSON keys
 * named in the annotations. Callers test succeed() before reading the typed payload from
 * getData().
 */
package os.imlive.yoyo.data.http.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("code")
    public ResponseCode mCode;
    @SerializedName("message")
    public String mMsg;
    @SerializedName("data")
    public T mData;
    @SerializedName("info")
    public JsonObject info;

    public ResponseCode getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }

    public JsonObject getInfo() {
        return info;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setCode(ResponseCode code) {
        mCode = code;
    }

    public void setData(T data) {
        mData = data;
    }

    public void setInfo(JsonObject info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    /**
     * True only when the parsed code is S_OK. A reply without a code key leaves the field null,
     * which counts as failure.
     */
    public boolean succeed() {
        return mCode == ResponseCode.S_OK;
    }
}
