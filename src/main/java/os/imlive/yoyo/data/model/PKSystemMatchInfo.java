package os.imlive.yoyo.data.model;

/**
 * Reply to a random PK match request: seconds left before the match times out.
 */
public class PKSystemMatchInfo {
    public int countdownSeconds;

    public int getCountdownSeconds() {
        return countdownSeconds;
    }
}
