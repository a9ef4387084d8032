/*
 * Adapts a stored set of arguments to a two-argument composable call. The constructor captures
 * them, and invoke forwards them to NowPlayingKt.renderBox together with the Composer it receives.
 * Each call derives its changed flags from the same captured value, so repeated calls render with
 * the same inputs.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CarouselContentFunction implements ComposableBlock {
    public final PayloadB $ahThemeUpsell;
    public final int $content;
    public final Function3 $data;
    public final Modifier $onFlagClicked;
    public final boolean $showPriceTag;
    public final Modifier $this_Render1;
    public final int $this_renderContent;

    public CarouselContentFunction(PayloadB ahThemeUpsell, Modifier onFlagClicked, boolean showPriceTag, Modifier render1, Function3 data, int content, int renderContent) {
        this.$ahThemeUpsell = ahThemeUpsell;
        this.$onFlagClicked = onFlagClicked;
        this.$showPriceTag = showPriceTag;
        this.$this_Render1 = render1;
        this.$data = data;
        this.$content = content;
        this.$this_renderContent = renderContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the captured flags before updateChangedFlags adjusts them.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$content | 1);
        int defaults = this.$this_renderContent;
        PayloadB payloadB = this.$ahThemeUpsell;
        boolean showPriceTag = this.$showPriceTag;
        Function3 modifier = this.$data;
        NowPlayingKt.renderBox(payloadB, this.$onFlagClicked, showPriceTag, this.$this_Render1, modifier, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
