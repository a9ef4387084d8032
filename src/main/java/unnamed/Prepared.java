package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Prepared extends PlayerState {
    public boolean ready;

    public Prepared(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Prepared)) {
            return false;
        }
        Prepared that = (Prepared) other;
        return Objects.equals(ready, that.ready);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ready);
    }
}
