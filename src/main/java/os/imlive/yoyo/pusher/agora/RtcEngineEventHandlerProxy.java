package os.imlive.yoyo.pusher.agora;

import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine's one event handler, passing each event on to every registered handler.
 */
public class RtcEngineEventHandlerProxy extends IRtcEngineEventHandler {
    public CopyOnWriteArrayList<RtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();

    public void addEventHandler(RtcEngineEventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeEventHandler(RtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (RtcEngineEventHandler handler : handlers) handler.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (RtcEngineEventHandler handler : handlers) handler.onRejoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (RtcEngineEventHandler handler : handlers) handler.onLeaveChannel(stats);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEngineEventHandler handler : handlers) handler.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEngineEventHandler handler : handlers) handler.onUserOffline(uid, reason);
    }

    @Override
    public void onError(int err) {
        for (RtcEngineEventHandler handler : handlers) handler.onError(err);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcEngineEventHandler handler : handlers) handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (RtcEngineEventHandler handler : handlers) handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
    }

    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {
        for (RtcEngineEventHandler handler : handlers) handler.onLocalVideoStateChanged(localVideoState, error);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (RtcEngineEventHandler handler : handlers) handler.onLocalVideoStats(stats);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        for (RtcEngineEventHandler handler : handlers) handler.onAudioRouteChanged(routing);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        for (RtcEngineEventHandler handler : handlers) handler.onAudioVolumeIndication(speakers, totalVolume);
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        for (RtcEngineEventHandler handler : handlers) handler.onRtmpStreamingStateChanged(url, state, errCode);
    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        for (RtcEngineEventHandler handler : handlers) handler.onChannelMediaRelayStateChanged(state, code);
    }

    @Override
    public void onChannelMediaRelayEvent(int code) {
        for (RtcEngineEventHandler handler : handlers) handler.onChannelMediaRelayEvent(code);
    }
}
