// Stand-in for the PLDroid player's PLOnErrorListener (native player absent).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
