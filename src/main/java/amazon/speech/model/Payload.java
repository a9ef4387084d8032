package amazon.speech.model;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * The payload of a directive or an event. Subclasses write their own fields in writePayload; a
 * payload read from a directive's JSON keeps that text and writes it back as it came.
 */
public class Payload {
    private final String json;

    public Payload() {
        this(null);
    }

    public Payload(final String json) {
        this.json = json;
    }

    /** The JSON text of this payload, or null if it could not be written. */
    public String getPayload() {
        final StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            writePayload(writer);
        } catch (IOException | RuntimeException e) {
            Log.e("Payload", "getPayloadError:FailedToWritePayload", e);
            return null;
        }
        return out.toString();
    }

    protected void writePayload(final JsonWriter writer) throws IOException {
        if (json == null) {
            writer.beginObject();
            writer.endObject();
            return;
        }
        copy(new JsonReader(new StringReader(json)), writer);
    }

    /** Copies one JSON value token by token from the reader to the writer. */
    public static void copy(final JsonReader reader, final JsonWriter writer) throws IOException {
        final JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                reader.beginObject();
                writer.beginObject();
                while (reader.hasNext()) {
                    writer.name(reader.nextName());
                    copy(reader, writer);
                }
                reader.endObject();
                writer.endObject();
                break;
            case BEGIN_ARRAY:
                reader.beginArray();
                writer.beginArray();
                while (reader.hasNext()) {
                    copy(reader, writer);
                }
                reader.endArray();
                writer.endArray();
                break;
            case STRING:
                writer.value(reader.nextString());
                break;
            case NUMBER:
                final String number = reader.nextString();
                try {
                    writer.value(Long.parseLong(number));
                } catch (NumberFormatException e) {
                    writer.value(Double.parseDouble(number));
                }
                break;
            case BOOLEAN:
                writer.value(reader.nextBoolean());
                break;
            case NULL:
                reader.nextNull();
                writer.nullValue();
                break;
            default:
                throw new IOException("Unexpected JSON token " + token);
        }
    }
}
