package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ErrorStep extends SkeletonStep {
    public static final ErrorStep INSTANCE = new ErrorStep();

    public ErrorStep() {
    }
}
