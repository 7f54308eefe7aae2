/*
 * Carries one int code for the countdown screen; the constructor stores any value without a range
 * check.
 */
package os.imlive.yoyo.data.model.event;

public class LiveCountdownEvent {

    //1 -- 隐藏等待倒数界面  2 -- 显示
    public int type;

    public LiveCountdownEvent(int type) {
        this.type = type;
    }
}
