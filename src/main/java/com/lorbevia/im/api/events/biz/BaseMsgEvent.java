/*
 * Tagged event that carries a received message body as a string; subclasses choose the tag.
 */
package com.lorbevia.im.api.events.biz;

import com.lorbevia.im.api.events.BaseEvent;

public abstract class BaseMsgEvent extends BaseEvent {

    public final String data;

    public BaseMsgEvent(String tag, String data) {
        super(tag);
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
