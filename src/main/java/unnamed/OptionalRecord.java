/*
 * A label, two flags and a long with value-based equality over all four fields. The fields are
 * public and mutable, so changing one after the record is used as a hash key changes its hash.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class OptionalRecord {
    public String label;
    public boolean enabled;
    public boolean selected;
    public long value;

    public OptionalRecord(String label, boolean enabled, boolean selected, long value) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionalRecord)) {
            return false;
        }
        OptionalRecord that = (OptionalRecord) other;
        // The primitives are autoboxed for Objects.equals, which compares their values; only label
        // can be null.
        return Objects.equals(label, that.label)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(selected, that.selected)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // The booleans and the long are boxed too, so records with equal fields give equal hashes.
        return Objects.hash(label, enabled, selected, value);
    }
}
