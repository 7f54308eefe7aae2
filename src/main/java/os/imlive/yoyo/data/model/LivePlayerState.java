/*
 * Two outcomes a live player reports: playback succeeded or failed.
 */
package os.imlive.yoyo.data.model;

public enum LivePlayerState {
    PLAY_SUCCESS,
    PLAY_FAIL,
}
