package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Path lists of the icons that are drawn with a single path.
 */
public final class PathLists {
    private PathLists() {
    }

    public static List<PathSegment2> singletonListOf(String pathData, boolean evenOdd) {
        return Collections.singletonList(new PathSegment2(pathData, evenOdd));
    }
}
