package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The groups from the root down to a group (its parents through entry 2 of each record, -1 ends).
 */
public final class SlotRanges {
    private SlotRanges() {
    }

    public static ArrayList collectRange(SlotCursor reader, int group, Integer offset) {
        ArrayList path = new ArrayList();
        for (int g = group; g >= 0; g = reader.groups[g * 5 + 2]) {
            path.add(g);
        }
        Collections.reverse(path);
        return path;
    }
}
