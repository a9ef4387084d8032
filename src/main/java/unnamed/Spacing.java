package unnamed;

/**
 * Spacing of a theme in dp: page padding, row gap and item gap.
 */
public final class Spacing {
    public final float page;
    public final float row;
    public final float item;

    public Spacing(float page, float row, float item) {
        this.page = page;
        this.row = row;
        this.item = item;
    }

    /** Page and row spacing are replaced; the item gap only when bit 4 of mask is clear. */
    public static Spacing copy(Spacing spacing, float page, float row, float item, int mask) {
        return new Spacing(page, row, (mask & 16) != 0 ? spacing.item : item);
    }
}
