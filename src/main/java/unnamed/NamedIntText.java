package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NamedIntText {
    public String text;
    public IntText value;

    public NamedIntText() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedIntText)) {
            return false;
        }
        NamedIntText that = (NamedIntText) other;
        return Objects.equals(text, that.text)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, value);
    }
}
