package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class EmptyVariant extends SealedVariant {
    public static final EmptyVariant INSTANCE = new EmptyVariant();


    public EmptyVariant() {
    }
}
