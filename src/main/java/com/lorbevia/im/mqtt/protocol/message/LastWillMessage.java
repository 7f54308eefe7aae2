/*
 * Builds a last-will body holding a user id and a status that is always 0, and wraps it as type 1,
 * subType 1 business data in a new Payload.
 */
package com.lorbevia.im.mqtt.protocol.message;

public final class LastWillMessage {
    public final int status;
    public final long userId;

    public LastWillMessage(long userId) {
        this.status = 0;
        this.userId = userId;
    }

    public static Payload<InternalBizData<LastWillMessage>> toMessagePayload(long userId) {
        LastWillMessage deathMsg = new LastWillMessage(userId);
        InternalBizData<LastWillMessage> bizData = new InternalBizData<>(1, 1, deathMsg);
        return new Payload<>(bizData);
    }
}
