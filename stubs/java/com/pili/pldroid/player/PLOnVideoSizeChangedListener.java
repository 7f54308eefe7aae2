// Stand-in for the PLDroid player's PLOnVideoSizeChangedListener (native player absent).
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
