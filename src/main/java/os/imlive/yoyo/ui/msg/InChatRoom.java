package os.imlive.yoyo.ui.msg;

/**
 * @Purpose 标识用户是否在语音房
 */

public class InChatRoom {

    //当前不再语音房
    public static boolean sInChatRoom = false;
}
