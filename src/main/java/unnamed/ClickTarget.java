package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * what a BI carousel click did (OrdinalEnumConverter2 writes it as its 1-based ordinal).
 */
public enum ClickTarget {
    PLAY
}
