/*
 * Pairs a text with a UserBase, and Gson maps the keys text and user straight from the field
 * names.
 */
package os.imlive.yoyo.data.im.payload.live;

import os.imlive.yoyo.data.model.UserBase;

public class LivePKMVPReal {
    public String text;
    public UserBase user;

    public String getText() {
        return text;
    }

    public UserBase getUser() {
        return user;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // The output is labelled LivePKMVP and mvpUser rather than with this class's own names.
        return "LivePKMVP{" +
                "text='" + text + '\'' +
                ", mvpUser=" + user +
                '}';
    }
}
