package unnamed;

import java.util.ArrayList;

/** Collects a composition trace, one entry per group from the innermost outwards. */
public class TraceCollector {
    public final ArrayList entries = new ArrayList();

    public void add(int key, Object objectKey, Object sourceInfo, Object child) {
        this.entries.add(new TraceEntry(key, objectKey, sourceInfo, child));
    }
}
