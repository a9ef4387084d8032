package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * Runs a start/stop effect with the lifecycle: on start the callback runs in the scope and its
 * result is kept in the holder; on stop that result runs and the holder is cleared.
 */
public final class EventForwarder implements LifecycleEventObserver {
    public final LifecycleStartStopEffectScope scope;
    public final ObjectHolder holder;
    public final Function1 callback;

    public EventForwarder(LifecycleStartStopEffectScope scope, ObjectHolder holder, Function1 callback) {
        this.scope = scope;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            holder.value = callback.invoke(scope);
        } else if (event == Lifecycle.Event.ON_STOP) {
            LifecycleStopOrDisposeEffectResult result = (LifecycleStopOrDisposeEffectResult) holder.value;
            if (result != null) {
                result.runStopOrDisposeEffect();
            }
            holder.value = null;
        }
    }
}
