package unnamed;

/** What NalFrameReader keeps of a slice header: whether it was read, and the slice type. */
public final class SliceHeaderState {
    public boolean parsed;
    public boolean headerParsed;
    public int sliceType;
}
