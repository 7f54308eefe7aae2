/*
 * Push-stream events about network quality, connection loss, reconnection, timeouts and packet
 * loss.
 */
package os.imlive.yoyo.data.model;

public enum LivePushState {

    NET_POOR,
    NET_RECOVERY,
    CONNECT_FAIL,
    CONNECT_LOST,
    RECONNECT_START,
    RECONNECT_FAIL,
    RECONNECT_SUCCESS,
    SEND_TIMEOUT,
    PACKET_LOST
}
