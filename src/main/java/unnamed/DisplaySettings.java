package unnamed;

/**
 * How the images' screen is laid out (AsyncImageKt.LocalImageCache): whether the layout adapts to
 * the window, and, if so, whether it is currently expanded.
 */
public final class DisplaySettings {
    public final boolean adaptive;
    public final MutableValue expanded;

    public DisplaySettings(boolean adaptive, MutableValue expanded) {
        this.adaptive = adaptive;
        this.expanded = expanded;
    }
}
