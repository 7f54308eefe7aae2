/*
 * Integer and string constants for chat messages: direction, send state, sort index of a
 * conversation, and two message markers. Values overlap across groups, since 0 is DIRECTION_FROM,
 * MESSAGE_STATE_ING and SORT_INDEX_NORMAL alike. Compare each value only with constants from its
 * own group.
 */
package os.imlive.yoyo.data.model;

/**
 * 聊天消息分类
 */
public class ChatMessageDirectionState {
    // 聊天消息的 方向标志。
    public static final int DIRECTION_FROM = 0;
    public static final int DIRECTION_TO = 1;

    // 聊天消息的 是否成功发送标志。
    public static final int MESSAGE_STATE_ING = 0;
    public static final int MESSAGE_STATE_SUCCESS = 1;
    public static final int MESSAGE_STATE_FAIL = 2;

    //默认排序
    public static final int SORT_INDEX_NORMAL = 0;
    //暂不关注
    public static final int SORT_INDEX_UNFOLLOW = 1;
    //官方小秘书
    public static final int SORT_INDEX_SECRETARY = 2;
    //系统消息
    public static final int SORT_INDEX_SYSTEM = 3;
    //约聊邀请
    public static final int SORT_INDEX_INVITE = 4;

    public static final String MESSAGE_UN_FOLLOW = "MESSAGE_UN_FOLLOW";
    //约聊时，本地推送消息
    public static final String MESSAGE_LOCAL_INVITE = "MESSAGE_LOCAL_INVITE";
}
