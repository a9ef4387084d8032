package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TertiaryVariant {
    public static final TertiaryVariant INSTANCE = new TertiaryVariant();


    public TertiaryVariant() {
    }
}
