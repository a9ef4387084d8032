package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Returns the same Lifecycle given at construction on every call.
 */
public final class StateHolder2 implements LifecycleOwner {
    public final Lifecycle state;

    public StateHolder2(Lifecycle lifecycle) {
        this.state = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return state;
    }
}
