package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Write-only type adapter of the app's bundled serializer: turns one value of its type into JSON.
 */
public abstract class ValueAdapter {
    public abstract void write(JsonWriter out, Object value) throws IOException;
}
