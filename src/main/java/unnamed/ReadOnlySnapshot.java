/*
 * Snapshot that allows reads only and is kept alive by a reference count that starts at 1. k adds
 * a holder, and l removes one and calls a() when none remain. c gives up this holder's share once,
 * guarded by the inherited c flag, then calls o() while holding c73.c. n always throws, because
 * state cannot be written here, and u returns a nested j32 whose observer comes from c73.i
 * combining the given observer with readObserver.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends v63 {
    public final Function1 readObserver;
    public int refCount;

    public ReadOnlySnapshot(long id, a73 idSet, Function1 readObserver) {
        super(id, idSet);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public final void c() {
        if (!c) {
            l();
            c = true;
            synchronized (c73.c) {
                o();
            }
        }
    }

    @Override
    public final Function1 e() {
        return this.readObserver;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final Function1 i() {
        return null;
    }

    @Override
    public final void k() {
        this.refCount++;
    }

    @Override
    public final void l() {
        // Starting from 1, one k and then two l calls take the count to 2, 1 and 0, and only the
        // last of those calls runs a().
        if (--this.refCount == 0) {
            a();
        }
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n(z93 stateObject) {
        aw2 ignored = c73.a;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final v63 u(Function1 observer) {
        c73.v(this);
        return new j32(b, a, c73.i(observer, this.readObserver, true), this);
    }
}
