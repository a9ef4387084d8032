package unnamed;

/**
 * A Now Playing button icon: the key UiResources.iconForPath resolves (a plain name or SVG path
 * data) and the string resource of its spoken label.
 */
public final class IconRes {
    public final String path;
    public final int labelRes;

    public IconRes(String path, int labelRes) {
        this.path = path;
        this.labelRes = labelRes;
    }
}
