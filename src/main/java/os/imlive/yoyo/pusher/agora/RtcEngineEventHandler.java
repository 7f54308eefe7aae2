package os.imlive.yoyo.pusher.agora;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine callbacks a pusher or voicer receives through {@link RtcEngineEventHandlerProxy}.
 */
public interface RtcEngineEventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onError(int err);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onLocalVideoStateChanged(int localVideoState, int error);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onAudioRouteChanged(int routing);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onRtmpStreamingStateChanged(String url, int state, int errCode);

    void onChannelMediaRelayStateChanged(int state, int code);

    void onChannelMediaRelayEvent(int code);
}
