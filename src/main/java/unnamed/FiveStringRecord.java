/*
 * Carries five strings and an int code in public mutable fields. The no-argument constructor
 * leaves the strings null and code at 0 for a caller to fill in, and equals and hashCode cover all
 * six fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FiveStringRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public int code;

    public FiveStringRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiveStringRecord)) {
            return false;
        }
        FiveStringRecord that = (FiveStringRecord) other;
        // The int code is boxed for Objects.equals and compared by value, while a null string
        // matches only another null.
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(third, that.third)
                && Objects.equals(fourth, that.fourth)
                && Objects.equals(fifth, that.fifth)
                && Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third, fourth, fifth, code);
    }
}
