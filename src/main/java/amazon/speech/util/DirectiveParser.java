/*
 * Streams a directive's JSON text with Android's JsonReader into a Directive the caller supplies.
 * Header fields are collected and passed over in a single setHeader call. The payload object is
 * written back out to a string and wrapped in a Payload. Keys other than header and payload are
 * skipped, so extra top-level data does not stop the parse.
 */
package amazon.speech.util;

import amazon.speech.model.Directive;
import amazon.speech.model.Payload;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public class DirectiveParser {
    /**
     * Private constructor: the class only offers the static parse method.
     */
    private DirectiveParser() {}

    /**
     * Reads {"header":{"namespace","name","messageId","dialogRequestId"},"payload":{...}} into the
     * given directive; the payload keeps its JSON text.
     */
    public static <T extends Directive> T parse(final String json, final T directive) throws IOException {
        final JsonReader reader = new JsonReader(new StringReader(json));
        reader.beginObject();
        while (reader.hasNext()) {
            final String key = reader.nextName();
            if ("header".equals(key)) {
                // Any header field that is absent from the JSON is still null when passed to
                // setHeader.
                String namespace = null, name = null, messageId = null, dialogRequestId = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    final String field = reader.nextName();
                    if ("namespace".equals(field)) {
                        namespace = reader.nextString();
                    } else if ("name".equals(field)) {
                        name = reader.nextString();
                    } else if ("messageId".equals(field)) {
                        messageId = reader.nextString();
                    } else if ("dialogRequestId".equals(field)) {
                        dialogRequestId = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // Runs once per header object, after that object has been fully read. A second
                // header key would call it again, and its values would replace the first.
                directive.setHeader(namespace, name, messageId, dialogRequestId);
            } else if ("payload".equals(key)) {
                final StringWriter out = new StringWriter();
                final JsonWriter writer = new JsonWriter(out);
                Payload.copy(reader, writer);
                // Closing the writer flushes it, so out holds the complete payload text before
                // toString runs.
                writer.close();
                directive.setPayload(new Payload(out.toString()));
            } else {
                reader.skipValue();
            }
        }
        return directive;
    }
}
