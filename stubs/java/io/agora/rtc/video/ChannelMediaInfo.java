// Stand-in for the Agora RTC SDK 3.x ChannelMediaInfo (native SDK).
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName, token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
