/*
 * Holds the eleven arguments of one MovableContentApplier.render call and replays them with the
 * given Composer each time it is invoked. The Integer passed as the second argument is only
 * type-checked, and the flags handed to render come from a fixed constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class FlowLambda implements Function2 {
    public final List $items;
    public final Modifier $listState;
    public final TimeMapper $scope;
    public final Function0 $theme;
    public final List $headers;
    public final List $footers;
    public final List $dividers;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final Function2 $content;
    public final Function1 $onScroll;

    public FlowLambda(List items, Modifier listState, TimeMapper scope, Function0 theme, List headers, List footers, List dividers, Function1 onClick, Function1 onLongClick, Function2 content, Function1 onScroll, int flags) {
        this.$items = items;
        this.$listState = listState;
        this.$scope = scope;
        this.$theme = theme;
        this.$headers = headers;
        this.$footers = footers;
        this.$dividers = dividers;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$content = content;
        this.$onScroll = onScroll;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The first argument must be a Composer and the second a non-null Integer; otherwise a
        // cast or the getClass call throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the same flag value on every call, whatever Integer was passed in.
        int changed = UiUtils.spreadBits(805309441);
        MovableContentApplier.render(this.$items, this.$listState, this.$scope, this.$theme, this.$headers, this.$footers, this.$dividers, this.$onClick, this.$onLongClick, this.$content, this.$onScroll, composer, changed);
        return Unit.INSTANCE;
    }
}
