package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The measure block of Now Playing's collapse section: it composes the collapse label in the
 * extension label style, measures it within the constraints and places it at the section's start,
 * the section at least as tall as the spec's collapse height. The titles' width and the holder are
 * kept for the section's callers.
 */
public final class CollapseLayout implements Function2 {
    public final TextStyleFactory theme;
    public final NpUiState state;
    public final Holder holder;
    public final GridSpec spec;
    public final Size2 metrics;
    public final float titleWidth;
    public final String label;
    public final RequestContext model;
    public final FocusRequester focusRef;

    public CollapseLayout(TextStyleFactory theme, NpUiState state, Holder holder, GridSpec spec, Size2 metrics, float titleWidth, String label,
            RequestContext model, FocusRequester focusRef) {
        this.theme = theme;
        this.state = state;
        this.holder = holder;
        this.spec = spec;
        this.metrics = metrics;
        this.titleWidth = titleWidth;
        this.label = label;
        this.model = model;
        this.focusRef = focusRef;
    }

    @Override
    public final Object invoke(Object scopeObj, Object constraintsObj) {
        SubcomposeMeasureScope scope = (SubcomposeMeasureScope) scopeObj;
        long constraints = ((Number) constraintsObj).longValue();
        Theme tokens = this.theme.textMeasurer;
        ComposeTextStyle style = this.theme.getTextStyle(tokens.extension.label, tokens.palette.textSecondary);
        String text = this.label;
        List<Transform> measurables = scope.subcompose("collapse-label", (Function2) (composer, changed) -> {
            BasicText.text(text, null, style, 0, true, 1, 0, null, (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
        MeasuredPlaceable placeable = measurables.isEmpty() ? null : measurables.get(0).createEntry(constraints);
        int width = placeable != null ? placeable.width : 0;
        int height = Math.max(placeable != null ? placeable.height : 0, this.theme.unitConverter.scalePx(this.spec.collapseHeight));
        return scope.layout(width, height, EmptyMapHolder.EMPTY, placeable != null ? new PlacementBlock(placeable, 0, 0, 0) : new PlacementBlock(new MeasuredPlaceable[0], null, 0, null, new int[0]));
    }
}
