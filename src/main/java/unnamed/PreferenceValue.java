package unnamed;

/** One preference value of the entries SessionRestorer kind 0 writes (the entry's second half). */
public final class PreferenceValue {
    public final Object value;

    public PreferenceValue(Object value) {
        this.value = value;
    }
}
