package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class Holder extends PlayEvent {
    public Object value;

    public Holder() {
    }
}
