/*
 * A plain value holder of seven public, mutable fields, compared and hashed by all seven of them.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TextRecord {
    public String first;
    public String second;
    public String third;
    public TextRecordType type;
    public String firstText;
    public String optionalText;
    public String lastText;

    public TextRecord() {
    }

    /**
     * Two records are equal when each of the seven fields matches, with null matching only null
     * through Objects.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextRecord)) {
            return false;
        }
        TextRecord that = (TextRecord) other;
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(third, that.third)
                && Objects.equals(type, that.type)
                && Objects.equals(firstText, that.firstText)
                && Objects.equals(optionalText, that.optionalText)
                && Objects.equals(lastText, that.lastText);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal records hash alike; since
        // the fields are public, changing one after the record is used as a hash key changes its
        // hash.
        return Objects.hash(first, second, third, type, firstText, optionalText, lastText);
    }
}
