/*
 * Draws one of the two Now Playing contents when the composer invokes it with a scope, the
 * composer and the changed flags. The constructor fixes the kind and the captures. Each invoke
 * first asks the composer whether the body must run. The banner reads the theme from a composition
 * local and draws the title, and the subtitle when there is one. The crossfade picks its branch
 * from the Boolean scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Two contents of Now Playing's page, by constructor. The banner (kind 0): the docked player's
 * title and subtitle, a click on them runs onClick. The launch crossfade (kind 1): the playing page
 * once ready, the launch's skeleton before.
 */
public final class ColumnLambda implements Function3 {
    /**
     * 0 from the constructor taking dockedPlayer first, 1 from the one taking transitionProgress
     * first; invoke branches only on this.
     */
    public final int kind;
    public final SpeedState dockedPlayer;
    public final NpUiState npUiState;
    public final SeekControls transport;
    public final RequestContext requestContext;
    public final GridSpec gridSpec;
    /**
     * In kind 1 this holds onCollapse, handed to both renderNowPlaying and renderSkeleton.
     */
    public final Function0 onClick;
    /**
     * Null in kind 0, along with onMore; only the kind 1 branches read them.
     */
    public final Function0 transitionProgress;
    public final Function0 onMore;

    public ColumnLambda(SpeedState dockedPlayer, NpUiState npUiState, SeekControls transport,
            RequestContext requestContext, GridSpec gridSpec, Function0 onClick) {
        this.kind = 0;
        this.dockedPlayer = dockedPlayer;
        this.npUiState = npUiState;
        this.transport = transport;
        this.requestContext = requestContext;
        this.gridSpec = gridSpec;
        this.onClick = onClick;
        this.transitionProgress = null;
        this.onMore = null;
    }

    public ColumnLambda(Function0 transitionProgress, RequestContext requestContext, NpUiState npUiState,
            GridSpec gridSpec, Function0 onCollapse, Function0 onMore) {
        this.kind = 1;
        this.dockedPlayer = null;
        this.npUiState = npUiState;
        this.transport = null;
        this.requestContext = requestContext;
        this.gridSpec = gridSpec;
        this.onClick = onCollapse;
        this.transitionProgress = transitionProgress;
        this.onMore = onMore;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16 gives
        // false, so the body runs only if the group is new or invalid, while flags 17 gives true.
        if (!composer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            // One clickable modifier serves both texts, so a click on the title or the subtitle
            // runs the same onClick.
            Modifier clickable = AsyncImageKt.clickableModifier(EmptyModifier.INSTANCE, ShapeDefaults.fromRadius(0.0F),
                    true, false, null, this.dockedPlayer.title, null, null, null, this.onClick, composer, 0, 0, 8152);
            CoroutineLauncher.renderText(this.dockedPlayer.title, densityScope.getTextStyle(theme.nowPlaying.title,
                    theme.palette.onSurface), clickable, null, 1, 1, composer, 0, 40);
            // A null or empty subtitle draws nothing, and the banner keeps only the title line.
            if (this.dockedPlayer.subtitle != null && this.dockedPlayer.subtitle.length() > 0) {
                CoroutineLauncher.renderText(this.dockedPlayer.subtitle, densityScope.getTextStyle(theme.nowPlaying.subtitle,
                        theme.palette.onSurfaceMuted), clickable, null, 1, 1, composer, 0, 40);
            }
        } else if (((Boolean) scope).booleanValue()) {
            // An open extension tab (lyrics, X-Ray) shows its panel in place of the page.
            boolean panel = this.npUiState.extOpen != null;
            // Each branch gets its own key, so a switch between panel and page starts a fresh
            // group; the old one is trimmed and its remembered values are forgotten.
            composer.startReplaceGroup(panel ? 1087348313 : 1087348314);
            if (panel) {
                new ComposableLambda(this.requestContext, this.npUiState, this.gridSpec, 1).invoke(scope, composer, 0);
            } else {
                NowPlayingKt.renderNowPlaying(this.requestContext, this.npUiState, this.gridSpec, this.onClick,
                        this.transitionProgress, this.onMore, composer, 0);
            }
            // Closes the replace group on both branches, keeping starts and ends balanced.
            composer.endGroup(false);
        } else {
            // The skeleton comes from the launch controller's current state at the time of this
            // call.
            TileLaunchState launch = (TileLaunchState) this.requestContext.sink.launchController.uiState.getValue();
            NowPlayingKt.renderSkeleton(this.gridSpec, launch.skeleton, this.onClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
