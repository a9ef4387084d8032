package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * the remote configuration browse_blocked decides from. No caller reads a field, so it travels
 * empty.
 */
public final class BlockingConfig {

    public BlockingConfig() {
    }
}
