/*
 * Captures renderNowPlaying's six arguments and its changed mask when constructed, so invoke can
 * call renderNowPlaying again with exactly those values; every field is final, and invoke returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of NowPlayingKt.renderNowPlaying: runs it again with the arguments it was
 * given and the caller's changed mask (kind 0, the only one its callers make).
 */
public final class NowPlayingLambda implements Function2 {
    public final RequestContext requestContext;
    public final NpUiState npUiState;
    public final GridSpec gridSpec;
    public final Function0 onCollapse;
    public final Function0 transitionProgress;
    public final Function0 onMore;
    /**
     * The mask as the caller passed it; invoke sets its lowest bit before handing it to
     * UiUtils.spreadBits.
     */
    public final int changed;
    public final int kind;

    public NowPlayingLambda(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec, Function0 onCollapse,
            Function0 transitionProgress, Function0 onMore, int changed, int kind) {
        this.requestContext = requestContext;
        this.npUiState = npUiState;
        this.gridSpec = gridSpec;
        this.onCollapse = onCollapse;
        this.transitionProgress = transitionProgress;
        this.onMore = onMore;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        NowPlayingKt.renderNowPlaying(this.requestContext, this.npUiState, this.gridSpec, this.onCollapse,
                this.transitionProgress, this.onMore, (Composer) composer, UiUtils.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
