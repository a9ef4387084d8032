/*
 * Exposes an Iterable (kind 0) or an Iterator (any other kind) as a Kotlin Sequence.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class IterableWrapper implements Sequence {
    public final int kind;
    public final Object source;

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((Iterable) obj).iterator();
            default:
                // An Iterable yields a fresh iterator per call, while a wrapped Iterator is
                // returned itself, so it can be walked only once.
                return (Iterator) obj;
        }
    }
}
