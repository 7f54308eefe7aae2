/*
 * Pairs an int type with an int position; both are stored as given, unchecked.
 */
package os.imlive.yoyo.data.model.event;

public class MsgSlideEvent {

    //直播间底部滑动隐藏消息

    public int type;
    public int position;

    public MsgSlideEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
