/*
 * Pairs a match flag with a countdown value; this class does not fix the unit of countDownTime.
 */
package os.imlive.yoyo.data.model.event;

public class SystemMatchEvent {

    //是否匹配成功样式，也就是立即接受按钮显示出来
    public boolean isMatch;
    //倒计时
    public long countDownTime;

    public SystemMatchEvent(boolean isMatch, long countDownTime) {
        this.isMatch = isMatch;
        this.countDownTime = countDownTime;
    }
}
