package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 * The search page is entered on a screen of this display layout (the device's UI profile).
 */
public final class FocusTarget {

    public final DisplayLayout layout;

    public FocusTarget(DisplayLayout layout) {
        this.layout = layout;
    }
}
