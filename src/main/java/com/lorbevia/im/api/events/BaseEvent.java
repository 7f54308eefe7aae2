/*
 * Root event type; each event carries a string tag naming its notification kind.
 */
package com.lorbevia.im.api.events;

public abstract class BaseEvent {

    public final String tag;


    public BaseEvent(String tag) {
        this.tag = tag;
    }


    public String getTag() {
        return tag;
    }
}
