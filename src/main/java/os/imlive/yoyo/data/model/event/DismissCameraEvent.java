package os.imlive.yoyo.data.model.event;

/**
 * Camera event, with type 1 for voice start and 2 for video start.
 */
public class DismissCameraEvent {

    //type 1 语音开播关闭摄像头 ，type 2 视频开播开启摄像头
    public int type;

    public DismissCameraEvent(int type) {
        this.type = type;
    }
}
