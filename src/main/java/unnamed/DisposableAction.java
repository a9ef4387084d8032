package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

/**
 * Undoes one of ActionDispatcher's disposable effects, chosen by kind: 1 removes the lifecycle
 * forwarder and runs the pending stop result, 3 moves a saveable entry's values from the active
 * keys to the saved ones.
 */
public final class DisposableAction extends DisposeHandler {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DisposableAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onDispose() {
        if (kind == 1) {
            ((LifecycleOwner) first).getLifecycle().removeObserver((EventForwarder) second);
            ObjectHolder holder = (ObjectHolder) third;
            LifecycleStopOrDisposeEffectResult result = (LifecycleStopOrDisposeEffectResult) holder.value;
            if (result != null) {
                result.runStopOrDisposeEffect();
            }
            holder.value = null;
        } else {
            SaveableRegistry registry = (SaveableRegistry) first;
            registry.active.remove(second);
            registry.pending.put(second, ((SaveableEntry) third).values);
        }
    }
}
