package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the navigation rail's pieces go on a non-compact screen, in pixels: the rail's frame, one
 * rect per item, and each item's content rect (in the same space, same order as the items).
 */
public final class RailLayout {
    public final PixelRect frame;
    public final ArrayList itemRects;
    public final List contentRects;

    public RailLayout(PixelRect frame, ArrayList itemRects, List contentRects) {
        this.frame = frame;
        this.itemRects = itemRects;
        this.contentRects = contentRects;
    }
}
