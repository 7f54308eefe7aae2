// Stand-in for the PLDroid player's PLOnCompletionListener (native player absent).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
