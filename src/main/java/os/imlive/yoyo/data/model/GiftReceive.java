package os.imlive.yoyo.data.model;

/**
 * One entry of the received-gift summary.
 */
public class GiftReceive {
}
