package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class StoppedState extends SealedVariant {
    public static final StoppedState INSTANCE = new StoppedState();

    public StoppedState() {
    }
}
