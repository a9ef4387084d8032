package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PauseCommand extends SealedEvent {
    public static final PauseCommand INSTANCE = new PauseCommand();


    public PauseCommand() {
    }
}
