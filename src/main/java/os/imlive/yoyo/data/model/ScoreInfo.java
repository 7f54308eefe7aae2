package os.imlive.yoyo.data.model;

/**
 * Glamour score earned from lives, from invites and from the guild.
 */
public class ScoreInfo {
    public long score;
    public long inviteScore;
    public long guildScore;

    public long getScore() {
        return score;
    }

    public long getInviteScore() {
        return inviteScore;
    }

    public long getGuildScore() {
        return guildScore;
    }
}
