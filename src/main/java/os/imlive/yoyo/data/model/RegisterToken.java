package os.imlive.yoyo.data.model;

/**
 * Register token of the sign-up in progress.
 */
public class RegisterToken {
    public static String sToken;
}
