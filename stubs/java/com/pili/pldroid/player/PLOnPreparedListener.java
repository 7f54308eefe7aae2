// Stand-in for the PLDroid player's PLOnPreparedListener (native player absent).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
