// Stand-in for the Agora RTC SDK 3.x LiveTranscoding (native SDK): the engine mixes no stream.
package io.agora.rtc.live;

import java.util.ArrayList;

public class LiveTranscoding {
    public int width, height, videoBitrate, videoFramerate;
    public boolean lowLatency;

    public static class TranscodingUser {
        public int uid, x, y, width, height, zOrder, audioChannel;
    }

    public int addUser(TranscodingUser user) {
        return 0;
    }

    public void setUsers(ArrayList<TranscodingUser> users) {
    }
}
