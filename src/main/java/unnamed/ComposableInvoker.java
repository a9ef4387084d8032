/*
 * Captures the arguments of one progress-bar render call and replays them when invoked as a
 * two-argument function with a Composer. invoke forces the low bit of flagsBits, spreads the
 * result through UiUtils.spreadBits and passes it, along with every stored value and changedBits
 * unchanged, to CoroutineLauncher.renderProgressBar.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 config;
    public final CornerShape shape;
    public final long startOffset;
    public final long endOffset;
    public final Modifier style;
    public final Float colors;
    public final Function3 textStyle;
    public final int flagsBits;
    public final int changedBits;

    public ComposableInvoker(boolean enabled, Function0 coreLoadable, CornerShape progressShape, long startOffset, long endOffset, Modifier responseHandler, Float colorSpec, Function3 textStyleSpec, int flagsBits, int changedBits) {
        this.enabled = enabled;
        this.config = coreLoadable;
        this.shape = progressShape;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = responseHandler;
        this.colors = colorSpec;
        this.textStyle = textStyleSpec;
        this.flagsBits = flagsBits;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and null-checked in the next step, but its value
        // is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest flag bit on every call, e.g. flagsBits 6 becomes 7 before
        // spreadBits.
        int spreadBits = UiUtils.spreadBits(this.flagsBits | 1);
        CoroutineLauncher.renderProgressBar(this.enabled, this.config, this.shape, this.startOffset, this.endOffset, this.style, this.colors, this.textStyle, composer, spreadBits, this.changedBits);
        return Unit.INSTANCE;
    }
}
