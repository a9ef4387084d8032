package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class StopEvent extends PlayEvent {
    public static final StopEvent INSTANCE = new StopEvent();


    public StopEvent() {
    }
}
