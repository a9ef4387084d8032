/*
 * Holds a theme's seven heading text styles and one size value; copy builds a new instance that
 * keeps every style of the given one and replaces only the size.
 */
package unnamed;

/**
 * Heading styles of a theme.
 */
public final class HeadingStyles {
    public final TextStyle overline;
    public final float size;
    public final TextStyle caption;
    public final TextStyle subhead;
    public final TextStyle micro;
    public final TextStyle small;
    public final TextStyle body;
    public final TextStyle title;

    public HeadingStyles(TextStyle overline, float size, TextStyle caption, TextStyle subhead, TextStyle micro, TextStyle small, TextStyle body, TextStyle title) {
        this.overline = overline;
        this.size = size;
        this.caption = caption;
        this.subhead = subhead;
        this.micro = micro;
        this.small = small;
        this.body = body;
        this.title = title;
    }

    /**
     * The styles are passed on as references, so the original and the copy share the same
     * TextStyle objects.
     */
    public static HeadingStyles copy(HeadingStyles styles, float size) {
        return new HeadingStyles(styles.overline, size, styles.caption, styles.subhead, styles.micro, styles.small, styles.body, styles.title);
    }
}
