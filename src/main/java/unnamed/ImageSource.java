package unnamed;

import java.util.List;

/**
 * A vector icon: its name, the design-system name it stands for, the path lists drawn when idle
 * and when active, and whether it starts active. The last value is the packed color a "more"
 * panel glyph is drawn in (NowPlayingComposablesKt.glyphPainter); every other icon passes null.
 */
public final class ImageSource {
    public final String name;
    public final String componentName;
    public final List paths;
    public final List activePaths;
    public final boolean active;
    public final Object tint;

    public ImageSource(String name, String componentName, List paths, List activePaths, boolean active, Object tint) {
        this.name = name;
        this.componentName = componentName;
        this.paths = paths;
        this.activePaths = activePaths;
        this.active = active;
        this.tint = tint;
    }
}
