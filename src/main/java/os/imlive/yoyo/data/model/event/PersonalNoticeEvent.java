/*
 * Holds one flag for opening the personal notice, set at construction; the field is public, so
 * both setOpenPersonalNotice() and direct assignment change it.
 */
package os.imlive.yoyo.data.model.event;

public class PersonalNoticeEvent {

    public boolean openPersonalNotice;

    public PersonalNoticeEvent(boolean openPersonalNotice) {
        this.openPersonalNotice = openPersonalNotice;
    }

    public boolean isOpenPersonalNotice() {
        return openPersonalNotice;
    }

    public void setOpenPersonalNotice(boolean openPersonalNotice) {
        this.openPersonalNotice = openPersonalNotice;
    }
}
