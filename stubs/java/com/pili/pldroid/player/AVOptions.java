// Stand-in for the PLDroid player's AVOptions (native player absent): the options have no player to tune.
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
