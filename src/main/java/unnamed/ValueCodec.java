package unnamed;

/** A fixed set of values offered only while enabled (DispatchTask6 kind 8 lists them). */
public final class ValueCodec {
    public final boolean enabled;
    public final Object[] values;

    public ValueCodec(boolean enabled, Object[] values) {
        this.enabled = enabled;
        this.values = values;
    }
}
