package unnamed;

import java.io.IOException;

public final class DelegatingWriter extends JsonValueAdapter {
    /**
     * Must be assigned before the first write; with a null delegate, write goes to Assert.fail()
     * and writes nothing.
     */
    public JsonValueAdapter delegate;

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        JsonValueAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.write(out, value);
        } else {
            Assert.fail();
        }
    }
}
