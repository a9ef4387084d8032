/*
 * Writes an object as a JSON object by walking a map of field bindings in insertion order and
 * letting each serialized binding write its own value under its name.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ObjectMapAdapter extends JsonAdapter {
    public final LinkedHashMap fieldWriters;

    public ObjectMapAdapter(LinkedHashMap linkedHashMap) {
        this.fieldWriters = linkedHashMap;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null object is written as JSON null, with no object begun or ended.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        try {
            Iterator it = this.fieldWriters.values().iterator();
            while (it.hasNext()) {
                FieldBinding fieldBinding = (FieldBinding) it.next();
                // Skip fields that are not serialized or that refer back to the object itself
                if (fieldBinding.serialized && fieldBinding.field.get(obj) != obj) {
                    jsonWriter.name(fieldBinding.name);
                    fieldBinding.write(jsonWriter, obj);
                }
            }
            jsonWriter.endObject();
        } catch (IllegalAccessException e) {
            // The checked IllegalAccessException is rethrown as an unchecked AssertionError
            // without a message.
            throw new AssertionError();
        }
    }
}
