package unnamed;

import java.util.Objects;

/**
 * What a configuration fetch is made for; DispatchRunnable case 16 copies it under its lock and
 * compares its hash with the one of the last successful sync, so equality and hash follow the three
 * values.
 */
public final class ConfigSink {
    public final Object primary;
    public final Object secondary;
    public final Object version;

    public ConfigSink(Object primary, Object secondary, Object version) {
        this.primary = primary;
        this.secondary = secondary;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigSink)) {
            return false;
        }
        ConfigSink other = (ConfigSink) obj;
        return Objects.equals(primary, other.primary) && Objects.equals(secondary, other.secondary)
                && Objects.equals(version, other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primary, secondary, version);
    }
}
