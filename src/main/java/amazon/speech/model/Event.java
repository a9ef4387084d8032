/*
 * Builds an outgoing event from a fixed namespace, name and payload and serializes it to JSON
 * text. toJson writes the header itself and hands the payload value to the payload's own
 * writePayload, so Payload subclasses decide what goes under "payload".
 */
package amazon.speech.model;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * An event sent to the voice service: a header (namespace and name) and a payload.
 */
public class Event {
    private final String namespace;
    private final String name;
    private final Payload payload;

    /**
     * Namespace and name stay null, and the payload is an empty Payload, which writes as {}.
     */
    public Event() {
        this(null, null, new Payload());
    }

    public Event(final String namespace, final String name, final Payload payload) {
        this.namespace = namespace;
        this.name = name;
        this.payload = payload;
    }

    public final String getNamespace() {
        return namespace;
    }

    public final String getName() {
        return name;
    }

    public final Payload getPayload() {
        return payload;
    }

    /** The event as {"header":{"namespace","name"},"payload":{...}}. */
    public String toJson() throws IOException {
        final StringWriter out = new StringWriter();
        // The writer is closed before out is read, so the returned string holds the whole
        // document.
        try (JsonWriter writer = new JsonWriter(out)) {
            writer.beginObject();
            writer.name("header").beginObject();
            writer.name("namespace").value(namespace);
            writer.name("name").value(name);
            writer.endObject();
            writer.name("payload");
            // The payload writes exactly one JSON value right after the "payload" name, either its
            // own fields or its kept JSON text copied token by token.
            payload.writePayload(writer);
            writer.endObject();
        }
        return out.toString();
    }
}
