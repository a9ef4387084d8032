package unnamed;

import androidx.compose.runtime.CompositionContext;

/** A composition context reference, and the context it belongs to. */
public final class ContextRef {
    public final CompositionContext owner;

    public ContextRef(CompositionContext owner) {
        this.owner = owner;
    }
}
