package os.imlive.yoyo.data.model;

/**
 * Outcome of a share.
 */
public class ShareState {
}
