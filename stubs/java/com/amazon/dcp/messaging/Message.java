package com.amazon.dcp.messaging;

import android.content.Intent;

/**
 * Stand-in for the device messaging SDK's Message: one message pushed to the device, as its
 * broadcast carries it. Here the intent's extras "id", "topic" and "payload" (a byte array, or a
 * string taken as UTF-8) hold it; the broadcast's action is {@link #ACTION_MESSAGE}.
 */
public class Message {
    public static final String ACTION_MESSAGE = "com.amazon.dcp.messaging.MESSAGE";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_PAYLOAD = "payload";

    private final String id;
    private final String topic;
    private final byte[] payload;

    public Message(String id, String topic, byte[] payload) {
        this.id = id;
        this.topic = topic;
        this.payload = payload;
    }

    public static Message constructMessageFromIntent(Intent intent) {
        Object extra = intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_PAYLOAD);
        byte[] payload = extra instanceof String
                ? ((String) extra).getBytes(java.nio.charset.StandardCharsets.UTF_8) : (byte[]) extra;
        return new Message(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_TOPIC), payload);
    }

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public byte[] getPayload() {
        return payload;
    }
}
