/*
 * Built one of two ways: from an engine volume list, leaving uid and mikeStatus at 0, or from a
 * uid and mic status, leaving the list null.
 */
package os.imlive.yoyo.data.model.event;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;

public class VoiceSpeakingEvent {

    public long uid;
    public int mikeStatus;
    public List<IRtcEngineEventHandler.AudioVolumeInfo> audioVolumeInfoList;

    public VoiceSpeakingEvent(List<IRtcEngineEventHandler.AudioVolumeInfo> audioVolumeInfoList) {
        this.audioVolumeInfoList = audioVolumeInfoList;
    }

    public VoiceSpeakingEvent(long uid, int mikeStatus) {
        this.uid = uid;
        this.mikeStatus = mikeStatus;
    }
}
