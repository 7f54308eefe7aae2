package os.imlive.yoyo.data.model;

/**
 * Follow, fan and blacklist counts of the current user.
 */
public class RelationCount {
}
