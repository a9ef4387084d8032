package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FilterNamed extends Filter {
    public String name;
    public boolean flag;

    public FilterNamed(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterNamed)) {
            return false;
        }
        FilterNamed that = (FilterNamed) other;
        return Objects.equals(name, that.name)
                && Objects.equals(flag, that.flag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, flag);
    }
}
