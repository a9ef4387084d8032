/*
 * Captures every argument of a PlaybackControlButton call so it can be replayed as a two-argument
 * function taking a Composer and an Integer. Each invocation calls
 * AudioHomeUiUtils.PlaybackControlButton again with the same captured values and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public final ButtonState $icon;
    public final ButtonParameters $parameters;
    public final boolean $enabled;
    public final boolean $showLabel;
    public final ButtonColors $colors;
    public final float $height;
    public final long $ripple;
    public final String $label;
    public final Function1 $shape;
    public final int $$changed;

    public SurfaceContent(ButtonState icon, ButtonParameters parameters, boolean enabled, boolean showLabel, ButtonColors colors, float height, long ripple, String label, Function1 shape, int changed) {
        this.$icon = icon;
        this.$parameters = parameters;
        this.$enabled = enabled;
        this.$showLabel = showLabel;
        this.$colors = colors;
        this.$height = height;
        this.$ripple = ripple;
        this.$label = label;
        this.$shape = shape;
        this.$$changed = changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the captured change flags before UiUtils.spreadBits transforms
        // them. The Integer argument's value is never read; it is only null-checked.
        int changed = UiUtils.spreadBits(this.$$changed | 1);
        AudioHomeUiUtils.PlaybackControlButton(this.$icon, this.$parameters, this.$enabled, this.$showLabel, this.$colors, this.$height, this.$ripple, this.$label, this.$shape, composer, changed);
        return Unit.INSTANCE;
    }
}
