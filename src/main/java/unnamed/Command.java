package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class Command extends SealedEvent {

    public Command() {
    }
}
