/*
 * Single callback that takes no argument and returns nothing, so it carries no data to its
 * implementer.
 */
package os.imlive.yoyo.data.model;

public interface IPKUserInfoCallback {
    void pkUserInfo();
}
