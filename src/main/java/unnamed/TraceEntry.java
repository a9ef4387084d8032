package unnamed;

/** One group of a composition trace: its key, object key, source information and the child it was entered at. */
public final class TraceEntry {
    public final int key;
    public final Object objectKey;
    public final Object sourceInfo;
    public final Object child;

    public TraceEntry(int key, Object objectKey, Object sourceInfo, Object child) {
        this.key = key;
        this.objectKey = objectKey;
        this.sourceInfo = sourceInfo;
        this.child = child;
    }
}
