/*
 * Chat messages fetched from the server, split into friend and not-followed lists, with a total
 * count and a followed count. The fields have no SerializedName, so Gson-style mapping needs JSON
 * keys that match these exact names.
 */
package os.imlive.yoyo.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端聊天消息
 */
public class ChatRemoteList {

    public int count_total;
    public int count_follow;
    /**
     * Both lists start empty, so they stay non-null unless a setter or deserialization puts null
     * there.
     */
    public List<YoYoChatMsg> messages_friend = new ArrayList<YoYoChatMsg>();
    public List<YoYoChatMsg> messages_unFollow = new ArrayList<YoYoChatMsg>();

    public List<YoYoChatMsg> getMessages_friend() {
        return messages_friend;
    }

    public List<YoYoChatMsg> getMessages_unFollow() {
        return messages_unFollow;
    }
    public int getCount_follow() {
        return count_follow;
    }

    public int getCount_total() {
        return count_total;
    }
    public void setCount_follow(int count_follow) {
        this.count_follow = count_follow;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }
    public void setMessages_friend(List<YoYoChatMsg> messages_friend) {
        this.messages_friend = messages_friend;
    }

    public void setMessages_unFollow(List<YoYoChatMsg> messages_unFollow) {
        this.messages_unFollow = messages_unFollow;
    }
}
