package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TaggedText {
    public String text;
    public IntText payload;

    public TaggedText() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaggedText)) {
            return false;
        }
        TaggedText that = (TaggedText) other;
        return Objects.equals(text, that.text)
                && Objects.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, payload);
    }
}
