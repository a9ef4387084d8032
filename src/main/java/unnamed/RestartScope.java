package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * The scope of one restartable group. The compiled code stores in updateBlock how to run the group
 * again; a state read inside the group invalidates the scope when the state changes.
 */
public final class RestartScope {
    public Function2 updateBlock;
    public final Composer composer;
    final Composer.Group group;
    final ArrayList<MutableValue> reads = new ArrayList<>();
    CompositionLocalMap locals;
    long keyHash;
    boolean invalid;

    RestartScope(Composer composer, Composer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    /** Asks the composer to run this scope again on its next recomposition. */
    public final void invalidate() {
        composer.invalidate(this);
    }

    final void recordRead(MutableValue state) {
        if (!reads.contains(state)) {
            reads.add(state);
            state.observers.add(this);
        }
    }

    final void clearReads() {
        for (MutableValue state : reads) {
            state.observers.remove(this);
        }
        reads.clear();
    }
}
