// Stand-in for the Agora RTC SDK 3.x ChannelMediaRelayConfiguration (native SDK): the engine relays no media.
package io.agora.rtc.video;

public class ChannelMediaRelayConfiguration {
    public void setSrcChannelInfo(ChannelMediaInfo srcInfo) {
    }

    public void setDestChannelInfo(String channelName, ChannelMediaInfo destInfo) {
    }
}
