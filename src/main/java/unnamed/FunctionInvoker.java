/*
 * Captures the arguments of one row call so it can be replayed later. invoke casts its first
 * argument to Composer, ignores the second, and calls RowComposables.row with the stored tag,
 * config, listener, both switches, width, height and adjusted flags, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FunctionInvoker implements Function2 {
    public final String tag;
    public final ConfigSpec config;
    public final GridSpec listener;
    public final boolean enabled;
    public final boolean loop;
    public final int width;
    public final int height;
    public final int flags;

    public FunctionInvoker(String tag, ConfigSpec config, GridSpec listener, boolean enabled, boolean loop, int width, int height, int flags) {
        this.tag = tag;
        this.config = config;
        this.listener = listener;
        this.enabled = enabled;
        this.loop = loop;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerHandle = (Composer) composer;
        // The low bit is ORed into the captured flags before they are passed through
        // updateChangedFlags and handed to row.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RowComposables.row(tag, config, listener, this.enabled, this.loop, width, height, composerHandle, updatedFlags);
        return Unit.INSTANCE;
    }
}
