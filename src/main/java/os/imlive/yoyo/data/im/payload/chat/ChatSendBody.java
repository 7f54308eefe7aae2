/*
 * Outgoing chat body holding a text body and optional audio, image and video addresses; toString
 * turns the whole object into JSON.
 */
package os.imlive.yoyo.data.im.payload.chat;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ChatSendBody {

    @SerializedName("audioUrl")
    public String mAudioUrl;
    @SerializedName("body")
    public String mBody;
    @SerializedName("imageUrl")
    public String mImageUrl;
    @SerializedName("videoUrl")
    public String mVideoUrl;


    public String getAudioUrl() {
        return mAudioUrl;
    }

    public String getBody() {
        return mBody;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setAudioUrl(String audioUrl) {
        mAudioUrl = audioUrl;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    @Override
    @NonNull
    public String toString() {
        // A new Gson is built on every call. With its defaults, null fields are left out, so a
        // body of hi with no media gives {"body":"hi"}.
        return new Gson().toJson(this);
    }
}
