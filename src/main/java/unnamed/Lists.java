package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class Lists {

    public Lists() {
    }

    /** The value rounded to one decimal, as sizes and offsets print it. */
    public static String toFixedString(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
