/*
 * Static helpers for a composition runtime. A binary search finds a location among a list of
 * PositionMarker entries, where a negative location counts back from a given length, and a wrapper
 * turns a miss into an insertion point. Two helpers read and write bit-packed values in a flat int
 * array that stores five ints per group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class ListSearchUtils {
    /**
     * The parameter is already typed ComposerScope, so only a null argument fails the instanceof
     * check; that path reports an "Inconsistent composition" error instead of returning.
     */
    public static final ComposerScope requireComposerScope(ComposerScope composer) {
        ComposerScope composerScope = composer instanceof ComposerScope ? (ComposerScope) composer : null;
        if (composerScope != null) {
            return composerScope;
        }
        ComposeRuntimeError.error("Inconsistent composition");
        Assert.fail();
        return null;
    }

    /**
     * Negative locations have length added before comparing, and the list must be sorted by that
     * adjusted value. Returns the matching index, or -(low + 1) on a miss; for example, low ending
     * at 2 gives -3.
     */
    public static final int binarySearch(ArrayList arrayList, int target, int length) {
        int high = arrayList.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((PositionMarker) arrayList.get(mid)).location;
            if (location < 0) {
                location += length;
            }
            int compare = ModifierUtils.compare(location, target);
            if (compare < 0) {
                low = mid + 1;
            } else {
                if (compare <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int getEndIndex(int group, int[] groups) {
        return Integer.bitCount(groups[(group * 5) + 1] >> 28) + groups[(group * 5) + 4];
    }

    /**
     * Maps a miss back to its insertion point, so -3 becomes 2; since low is never negative, the
     * result is always zero or more.
     */
    public static final int searchIndex(ArrayList arrayList, int target, int length) {
        int binarySearch = binarySearch(arrayList, target, length);
        return binarySearch >= 0 ? binarySearch : -(binarySearch + 1);
    }

    public static final void setNodeSize(int[] groups, int group, int value) {
        int index = (group * 5) + 1;
        // The top six bits (mask 0xfc000000) of the group's second int are kept, so value must fit
        // in the low 26 bits or it merges into them.
        groups[index] = value | (groups[index] & 0xfc000000);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
