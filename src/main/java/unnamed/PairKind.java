package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public enum PairKind {
    FATAL, SUCCESS;
}
