package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Details {
    public String name;
    public String subtitle;
    public String source;

    public Details() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Details)) {
            return false;
        }
        Details that = (Details) other;
        return Objects.equals(name, that.name)
                && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(source, that.source);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, subtitle, source);
    }
}
