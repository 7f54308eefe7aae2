/*
 * Carries a channel token, plus either a position or a retry flag depending on which of the three
 * constructors is used; fields the chosen constructor does not set keep their defaults, 0 and
 * false.
 */
package os.imlive.yoyo.data.model.event;

import os.imlive.yoyo.data.model.AgoraChannelToken;

public class AgoraVoiceJoinEvent {
    public AgoraChannelToken agoraChannelToken;
    public int position;
    public boolean anchorInviteRetry = false;

    public AgoraVoiceJoinEvent(AgoraChannelToken agoraChannelToken) {
        this.agoraChannelToken = agoraChannelToken;
    }

    public AgoraVoiceJoinEvent(AgoraChannelToken agoraChannelToken, int position) {
        this.agoraChannelToken = agoraChannelToken;
        this.position = position;
    }

    public AgoraVoiceJoinEvent(AgoraChannelToken agoraChannelToken, boolean anchorInviteRetry) {
        this.agoraChannelToken = agoraChannelToken;
        this.anchorInviteRetry = anchorInviteRetry;
    }
}
