/*
 * Declares callbacks for session events: own join, opponent join, render and offline, push
 * retries, and log lines.
 */
package os.imlive.yoyo.pusher.agora;

public interface OnRtcListener {
    void onSelfJoined(String channel, int uid);
    void onOpponentJoined(int uid);
    void onOpponentVideoRendered();
    void onOpponentOffline(int uid,int reason);
    void streamPushErrorTry();
    void addFileLog(String msg);
}
