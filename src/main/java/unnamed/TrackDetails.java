/*
 * Mutable record filled field by field after its no-argument constructor, so unset strings stay
 * null, flags false and numbers 0. equals and hashCode cover all thirteen fields. Because equals
 * tests with instanceof and the class is not final, a subclass instance with the same field values
 * compares equal to a plain one.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class TrackDetails {
    public String id;
    public String source;
    public boolean available;
    public boolean local;
    public boolean downloaded;
    public boolean favorite;
    public String text;
    public String firstOption;
    public String secondOption;
    public String thirdOption;
    public String fourthOption;
    public int firstNumber;
    public int secondNumber;

    public TrackDetails() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackDetails)) {
            return false;
        }
        TrackDetails that = (TrackDetails) other;
        // A null string equals only another null; booleans and ints are boxed and compared by
        // value.
        return Objects.equals(id, that.id)
                && Objects.equals(source, that.source)
                && Objects.equals(available, that.available)
                && Objects.equals(local, that.local)
                && Objects.equals(downloaded, that.downloaded)
                && Objects.equals(favorite, that.favorite)
                && Objects.equals(text, that.text)
                && Objects.equals(firstOption, that.firstOption)
                && Objects.equals(secondOption, that.secondOption)
                && Objects.equals(thirdOption, that.thirdOption)
                && Objects.equals(fourthOption, that.fourthOption)
                && Objects.equals(firstNumber, that.firstNumber)
                && Objects.equals(secondNumber, that.secondNumber);
    }

    @Override
    public int hashCode() {
        // Covers the same thirteen fields as equals, so equal records hash alike.
        return Objects.hash(id, source, available, local, downloaded, favorite, text, firstOption, secondOption, thirdOption, fourthOption, firstNumber, secondNumber);
    }
}
