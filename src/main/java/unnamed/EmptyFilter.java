package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class EmptyFilter extends Filter {
    public static final EmptyFilter INSTANCE = new EmptyFilter();


    public EmptyFilter() {
    }
}
