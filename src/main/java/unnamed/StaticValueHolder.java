package unnamed;

/** Where a composition local's value comes from when it is one fixed value: resolve gives it. */
public final class StaticValueHolder implements ValueSource {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final Object resolve(CompositionLocalMap context) {
        return value;
    }
}
