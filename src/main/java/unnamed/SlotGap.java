package unnamed;

/** The slots a group still has to write, counted in size. */
public final class SlotGap {
    public final int size;

    public SlotGap(int size) {
        this.size = size;
    }
}
