package unnamed;

import java.util.Collections;
import java.util.Map;

/** Alignment-line maps a measure result can carry. */
public final class ContentAlignment {
    /** No alignment lines. */
    public static final Map DEFAULT = Collections.emptyMap();

    private ContentAlignment() {
    }
}
