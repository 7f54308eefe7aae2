/*
 * Pairs a user id with an action type code; the constants cover codes 1 and 2, and the constructor
 * accepts any int.
 */
package os.imlive.yoyo.data.model.event;

public class VoiceActionEvent {
    public static final int AGORA_VOICE_OPEN = 1;
    public static final int AGORA_MUTE_VOICE = 2;

    public int uid;
    /**
     * 类型1聊天开麦 2聊天禁言 3聊天耳机开启 4聊天耳机禁用
     * 5麦位上(只有上麦嘉宾能收到)
     */
    public int type;

    public VoiceActionEvent(int uid, int type) {
        this.uid = uid;
        this.type = type;
    }
}
