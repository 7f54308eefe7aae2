/*
 * Immutable generic carrier that pairs an integer type and subType with a body of any type, which
 * a Payload then wraps as its data.
 */
package com.lorbevia.im.mqtt.protocol.message;

public class InternalBizData<E> {
    public final int type;
    public final int subType;
    public final E body;

    public InternalBizData(int type, int subType, E body) {
        this.type = type;
        this.subType = subType;
        this.body = body;
    }

    public E getBody() {
        return body;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

}
