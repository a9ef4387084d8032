package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class StartStep extends SkeletonStep {
    public static final StartStep INSTANCE = new StartStep();

    public StartStep() {
    }
}
