/*
 * Carries two behaviours, picked by kind. Kind 0 passes a value and its continuation to a
 * collector that drops it. Any other kind logs that the config key in the first argument synced.
 * Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlin.jvm.functions.Function2;
import android.util.Log;

public final class RemoteConfigSyncCallback implements Function2 {
    public final int kind;

    public RemoteConfigSyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // A collector that drops each value: the flow is collected for its side effects.
                FlowCollector emptyStateHolder = NopCollector.INSTANCE;
                emptyStateHolder.emit(obj, (Continuation) obj2);
                return unit;
            }
            // Every kind other than 0 comes here, and the second argument is ignored.
            default: {
                String key = (String) obj;
                Log.i("RemoteConfig", key + ": synced; applies from the next start");
                return unit;
            }
        }
    }
}
