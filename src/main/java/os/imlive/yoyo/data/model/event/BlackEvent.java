/*
 * Holds one mutable boolean, set at construction and exposed through black() and setBlack().
 */
package os.imlive.yoyo.data.model.event;

public class BlackEvent {
    public boolean mBlack;

    public boolean black() {
        return mBlack;
    }

    public void setBlack(boolean black) {
        mBlack = black;
    }

    public BlackEvent(boolean black) {
        mBlack = black;
    }
}
