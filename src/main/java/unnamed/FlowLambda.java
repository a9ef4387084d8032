package unnamed;

import java.util.List;

/**
 * Holds the arguments of one MovableContentApplier.render call and replays them unchanged, with
 * the given composer, each time g runs.
 */
public final class FlowLambda implements jx0 {
    public final List $items;
    public final ResponseHandler $listState;
    public final TimeMapper $scope;
    public final CoreLoadable $theme;
    public final List $headers;
    public final List $footers;
    public final List $dividers;
    public final vw0 $onClick;
    public final vw0 $onLongClick;
    public final jx0 $content;
    public final vw0 $onScroll;

    public FlowLambda(List items, ResponseHandler listState, TimeMapper scope, CoreLoadable theme, List headers, List footers, List dividers, vw0 onClick, vw0 onLongClick, jx0 content, vw0 onScroll, int flags) {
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
    public final Object g(final Object composerArg, final Object changedArg) {
        cy0 composer = (cy0) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast, which throws if it is null or not an Integer; the change flags
        // passed on always come from the fixed constant, never from it.
        int changed = UiUtils.spreadBits(805309441);
        MovableContentApplier.render(this.$items, this.$listState, this.$scope, this.$theme, this.$headers, this.$footers, this.$dividers, this.$onClick, this.$onLongClick, this.$content, this.$onScroll, composer, changed);
        return rl3.a;
    }
}
