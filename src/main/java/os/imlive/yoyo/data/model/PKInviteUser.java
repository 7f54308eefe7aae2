package os.imlive.yoyo.data.model;

/**
 * The inviting anchor of a PK with this week's wins, losses and ties.
 */
public class PKInviteUser {
    public UserBase user;
    public int wins;
    public int lose;
    public int tie;

    public UserBase getUser() {
        return user;
    }

    public int getWins() {
        return wins;
    }

    public int getLose() {
        return lose;
    }

    public int getTie() {
        return tie;
    }
}
