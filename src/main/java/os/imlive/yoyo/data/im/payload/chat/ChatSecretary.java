/*
 * Secretary message body parsed by Gson, pairing a text with a ChatUser read from the user key.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.model.ChatUser;

public class ChatSecretary {

    /**
     * Has no setter, so it is set only by Gson or by direct field access.
     */
    @SerializedName("user")
    public ChatUser chatUser;

    /**
     * 文本内容
     */
    @SerializedName("text")
    public String mText;

    public ChatUser getChatUser() {
        return chatUser;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
