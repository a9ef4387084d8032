package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Stopped extends PlayerState {
    public static final Stopped INSTANCE = new Stopped();


    public Stopped() {
    }
}
