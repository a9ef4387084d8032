/*
 * Composable lambda that captures a timestamp, shape, modifier and content provider. When invoked
 * with a composer, it renders them through CoroutineLauncher.renderSurfaceBox.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedInvoker implements Function2 {
    public final long timestamp;
    public final CornerShape dispatcher;
    public final Modifier state;
    public final Function3 provider;
    public final int flags;

    /**
     * The extra argument is not stored.
     */
    public ScopedInvoker(long timestamp, CornerShape dispatcher, Modifier state, Function3 provider, int extra, int flags) {
        this.timestamp = timestamp;
        this.dispatcher = dispatcher;
        this.state = state;
        this.provider = provider;
        this.flags = flags;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags argument is a fixed value from UiUtils.spreadBits, not one derived
        // from the incoming int, which is read and discarded.
        CoroutineLauncher.renderSurfaceBox(this.timestamp, this.dispatcher, this.state, this.provider, composer, UiUtils.spreadBits(24577), this.flags);
        return Unit.INSTANCE;
    }
}
