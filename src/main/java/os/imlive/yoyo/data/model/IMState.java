/*
 * Two constants reporting whether a connection attempt succeeded or failed.
 */
package os.imlive.yoyo.data.model;

public enum IMState {
    CONNECT_SUCCESS, CONNECT_FAIL
}
