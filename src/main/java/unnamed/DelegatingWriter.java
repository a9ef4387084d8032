/*
 * Forwards each write to the ValueAdapter in delegate, which is assigned after construction; a
 * write made while it is still null calls Assert.fail instead.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DelegatingWriter extends ValueAdapter {
    public ValueAdapter delegate;

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        ValueAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.write(out, value);
        } else {
            Assert.fail();
        }
    }
}
