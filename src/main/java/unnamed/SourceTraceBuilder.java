package unnamed;

/** The trace of a group read from a reader or a writer of the composition's groups. */
public final class SourceTraceBuilder extends TraceCollector {
    public final Object source;

    public SourceTraceBuilder(Object source) {
        this.source = source;
    }
}
