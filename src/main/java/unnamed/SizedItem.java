/*
 * A slot operation that never merges with another. Its size is 1 or 0, depending on
 * el.m(sortOrder, format.lenientSupport), and instances sort by the pixel area of the slot's
 * format.
 */
package unnamed;

public final class SizedItem extends SlotOperation implements Comparable {

    public final int enabled;

    public final int area;

    public SizedItem(int id, SourceGroup source, int sourceTrackIndex, SelectionParameters format, int sortOrder) {
        super(id, source, sourceTrackIndex);
        FormatInfo dims = this.slot;
        this.enabled = el.m(sortOrder, format.lenientSupport) ? 1 : 0;
        // -1 when either dimension is unknown
        this.area = dims.width == -1 || dims.height == -1 ? -1 : dims.width * dims.height;
    }

    @Override
    public final boolean canMerge(SlotOperation slotOperation) {
        return false;
    }

    @Override
    public final int size() {
        return enabled;
    }

    @Override
    public final int compareTo(Object o) {
        // The argument is cast to SizedItem, so comparing with any other type throws
        // ClassCastException.
        return Integer.compare(this.area, ((SizedItem) o).area);
    }
}
