package com.lorbevia.im.api.events;

/**
 * This class defines the tags used while posting <b>IM</b> related notifications.
 */
public final class EventTag {

    /**
     * Tag used while posting notifications about <b>MQTT</b> operations with the following naming convention:
     * <p>{@code op_<mqtt-operation>}</p>
     *
     * For example, {@link #OP_CONNECT_SERVER}.
     */
    public static final String OP_CONNECT_SERVER = "op_connect_server";
    /**
     * The remaining operation tags follow the same op_ prefix convention.
     */
    public static final String OP_DISCONNECT_SERVER = "op_disconnect_server";
    public static final String OP_SUBSCRIBE_TOPIC = "op_sub_topic";
    public static final String OP_UNSUBSCRIBE_TOPIC = "op_unsub_topic";
    public static final String OP_PUBLISH = "op_publish";

    /**
     * Tag used while posting notifications about <b>server connection</b> state
     */
    public static final String STATE_SERVER_CONNECTION = "state_server_connection";

    /**
     * Tag used while posting notifications about newly received instant message.
     */
    public static final String MSG_IM = "msg_instant_message";

    /**
     * Tag used while posting notifications about newly received traceable instant message
     */
    public static final String MSG_TRACEABLE_IM = "msg_traceable_instant_message";

}
