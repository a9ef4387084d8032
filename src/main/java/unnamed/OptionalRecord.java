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
    public boolean hidden;
    public long timeoutMs;
    public String str;

    public OptionalRecord(String str, boolean p1, boolean p2, long p3) {
        this.str = str;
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
        return Objects.equals(label, that.label)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(selected, that.selected)
                && Objects.equals(value, that.value)
                && Objects.equals(hidden, that.hidden)
                && Objects.equals(timeoutMs, that.timeoutMs)
                && Objects.equals(str, that.str);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, enabled, selected, value, hidden, timeoutMs, str);
    }
}
