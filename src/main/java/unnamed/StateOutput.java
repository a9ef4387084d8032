package unnamed;

/**
 * One row of the device and group picker, as DialogPresenter.buildState makes it from a device: the
 * endpoint id, whether it is a group, the name, whether it is this device (the row the picker starts
 * on), what it is playing, the status text resource shown while nothing plays, its icon and badge, and
 * whether it can be picked.
 */
public final class StateOutput {
    public final String id;
    public final boolean isGroup;
    public final String name;
    public final boolean isActive;
    public final String nowPlaying;
    public final Integer statusText;
    public final ImageSource icon;
    public final ImageSource badge;
    public final boolean selectable;

    public StateOutput(String id, boolean isGroup, String name, boolean isActive, String nowPlaying, Integer statusText,
            ImageSource icon, ImageSource badge, boolean selectable) {
        this.id = id;
        this.isGroup = isGroup;
        this.name = name;
        this.isActive = isActive;
        this.nowPlaying = nowPlaying;
        this.statusText = statusText;
        this.icon = icon;
        this.badge = badge;
        this.selectable = selectable;
    }
}
