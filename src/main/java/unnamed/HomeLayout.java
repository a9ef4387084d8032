package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 * The home screen's layout: the carousel (the home page beside For You) or the shelves.
 */
public enum HomeLayout {
    CAROUSEL, SHELVES;
}
