package os.imlive.yoyo.data.model;

/**
 * The inviting side of a PK invite.
 */
public class PKSelfInfo {
}
