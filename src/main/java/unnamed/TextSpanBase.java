/*
 * Base for span lookups: subclasses map an offset or an index to a two-int span, and text must be
 * assigned before getText is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextSpanBase {
    public final int[] pair;
    public String text;
    
    public abstract int[] spanFor(int offset);
    
    public abstract int[] spanAt(int index);
    
    public TextSpanBase() {
        this.pair = new int[2];
    }
    
    /**
     * Returns null for a negative or empty (n == n2) span; otherwise it returns the shared pair
     * array, which the next call overwrites.
     */
    public final int[] makePair(final int n, final int n2) {
        if (n < 0 || n2 < 0 || n == n2) {
            return null;
        }
        this.pair[0] = n;
        this.pair[1] = n2;
        return this.pair;
    }
    
    public final String getText() {
        final String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }
}
