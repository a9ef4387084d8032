/*
 * Holds the ten arguments of one ComposeUtils.TextTile call and replays them with the given
 * Composer each time it is invoked. The Integer passed as the second argument is only
 * type-checked, and the flags passed on come from a fixed constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final TileEvents $events;
    public final int $columns;
    public final int $rows;
    public final float $padding;
    public final float $scale;
    public final String $liveRegion;
    public final boolean $enabled;
    public final lu0 $grid;
    public final AhIcon $mutators;
    public final Function0 $modifier;

    public ScreenContentLambda(TileEvents events, int columns, int rows, float padding, float scale, String liveRegion, boolean enabled, lu0 grid, AhIcon mutators, Function0 modifier, int flags) {
        this.$events = events;
        this.$columns = columns;
        this.$rows = rows;
        this.$padding = padding;
        this.$scale = scale;
        this.$liveRegion = liveRegion;
        this.$enabled = enabled;
        this.$grid = grid;
        this.$mutators = mutators;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The first argument must be a Composer and the second a non-null Integer; otherwise a
        // cast or the getClass call throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the same flag value on every call, whatever Integer was passed in.
        int changed = UiUtils.spreadBits(1);
        ComposeUtils.TextTile(this.$events, this.$columns, this.$rows, this.$padding, this.$scale, this.$liveRegion, this.$enabled, this.$grid, this.$mutators, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
