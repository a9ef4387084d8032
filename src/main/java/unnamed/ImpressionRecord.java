package unnamed;

/** An impression stored per rec group and item (key: group index in the upper 32 bits, item in the lower). */
public final class ImpressionRecord {
    public final int itemIndex;

    public ImpressionRecord(int itemIndex) {
        this.itemIndex = itemIndex;
    }
}
