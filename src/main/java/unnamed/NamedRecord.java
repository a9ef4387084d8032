/*
 * A mutable record of three strings, a long time and an enabled flag, filled field by field after
 * the no-argument constructor; equals and hashCode both cover all five fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NamedRecord {
    public String value;
    public String name;
    public String label;
    public long time;
    public boolean enabled;

    public NamedRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedRecord)) {
            return false;
        }
        NamedRecord that = (NamedRecord) other;
        // time and enabled are boxed to Long and Boolean, so they compare by value, and a null
        // string equals only null; changing a field changes hashCode, so a record should not
        // change while it sits in a hash set or map.
        return Objects.equals(value, that.value)
                && Objects.equals(name, that.name)
                && Objects.equals(label, that.label)
                && Objects.equals(time, that.time)
                && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, name, label, time, enabled);
    }
}
