package unnamed;

import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The track under the tabs of Now Playing's extension header (TabBarContent): the track in the tabs'
 * idle ink, the selected tab's segment over it in their selected ink (GridTab's colours); no segment
 * when no tab is open. Both rects are in px; the node takes the track's size.
 */
public final class TrackIndicatorContent implements Function2 {
    public final PixelRect track;
    public final PixelRect selected;

    public TrackIndicatorContent(PixelRect track, PixelRect selected) {
        this.track = track;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            PixelRect track = this.track;
            PixelRect selected = this.selected;
            float density = ((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).density;
            Modifier size = Sizing.size(EmptyModifier.INSTANCE, track.getWidth() / density, track.getHeight() / density);
            Modifier drawn = Items.drawWithContent(size, (kotlin.jvm.functions.Function1) scope -> {
                ContentDrawer drawer = (ContentDrawer) scope;
                Paint paint = new Paint();
                paint.setColor(-6509368);
                drawer.canvas.drawRect(0.0F, 0.0F, drawer.width, drawer.height, paint);
                if (selected != null) {
                    paint.setColor(-4339750);
                    drawer.canvas.drawRect(selected.left - track.left, 0.0F, selected.right - track.left, drawer.height, paint);
                }
                drawer.drawContent();
                return Unit.INSTANCE;
            });
            ComposeHelpersKt.emitNode(TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false), drawn, composer, node -> Unit.INSTANCE);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
