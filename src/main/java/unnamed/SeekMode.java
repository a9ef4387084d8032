package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * how Now Playing's seek buttons act (SeekControls.seekMode); taps and holds seek only in SEEK.
 */
public enum SeekMode {
    NONE, SEEK;
}
