package unnamed;

import dagger.Lazy;
import javax.inject.Provider;

/** Hands on what a lazily resolved binding holds (the token source's DCP endpoint), resolving it on the first get. */
public final class PolicyCallback implements Provider {
    public final Lazy lazy;
    public final int kind;

    public PolicyCallback(Lazy lazy, int kind) {
        this.lazy = lazy;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.lazy.get();
    }
}
