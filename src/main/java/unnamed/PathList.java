package unnamed;

import java.util.List;

/**
 * The path segments an icon draws (PathSegment2: SVG path data and its fill rule), as one value the
 * composer can compare.
 */
public final class PathList {
    public final List paths;

    public PathList(List paths) {
        this.paths = paths;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathList && ((PathList) other).paths.equals(this.paths);
    }

    @Override
    public int hashCode() {
        return this.paths.hashCode();
    }
}
