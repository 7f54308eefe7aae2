package os.imlive.yoyo.data.model;

/**
 * New-user red packet state; status 1 means one is waiting, from the user with name and head.
 */
public class UserRedPacketInfo {
    public int status;
    public String name;
    public String head;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }
}
