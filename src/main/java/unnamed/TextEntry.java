package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TextEntry {
    public String text;
    public IntText number;

    public TextEntry() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextEntry)) {
            return false;
        }
        TextEntry that = (TextEntry) other;
        return Objects.equals(text, that.text)
                && Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, number);
    }
}
