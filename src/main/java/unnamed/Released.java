package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Released extends PlayerState {
    public static final Released INSTANCE = new Released();


    public Released() {
    }
}
