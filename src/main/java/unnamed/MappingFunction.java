/*
 * One Function1 class whose kind, fixed at construction, picks what it does with the wrapped
 * delegate and the argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int kind;
    public final Function1 delegate;

    public MappingFunction(Function1 function1, int i) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 lets the delegate draw first and then draws the content, so the content lands
            // on top.
            case 0:
                ContentDrawingScope contentDrawScope = (ContentDrawingScope) obj;
                this.delegate.invoke(contentDrawScope);
                contentDrawScope.drawContent();
                return Unit.INSTANCE;
            case 1:
                Snapshot snapshot = (Snapshot) this.delegate.invoke((SnapshotEntry) obj);
                // Kind 1 adds the new snapshot's id to the global set under its lock, so
                // concurrent additions are not lost.
                synchronized (GlobalSnapshotManager.lock) {
                    GlobalSnapshotManager.globalSnapshot = GlobalSnapshotManager.globalSnapshot.add(snapshot.getSnapshotId());
                }
                return snapshot;
            default:
                Long l = (Long) obj;
                // getClass throws on a null argument before the delegate sees it.
                l.getClass();
                return this.delegate.invoke(l);
        }
    }
}
