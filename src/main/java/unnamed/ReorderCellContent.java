package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The reorder cell at the start of an up-next row in reorder mode: a grip as wide as the
 * now-playing indicator, 6 dp in from each side. Clicking it (or the select key on it) holds the
 * row for moving by keys (UpNextReorderKeyHandler); clicking the held row's grip again hands the
 * move to onMove (UpNextComposables.handleMove).
 */
public final class ReorderCellContent implements ComposableBlock {
    public final UpNextRow row;
    public final MutableValue selection;
    public final MutableValue rows;
    public final QueueState section;
    public final Function2 onMove;
    public final TextStyleFactory densityScope;
    public final Theme theme;
    public final UpNextRowMetrics sizes;
    public final FloatState itemSize;

    public ReorderCellContent(UpNextRow row, MutableValue selection, MutableValue rows, QueueState section, Function2 onMove,
            TextStyleFactory densityScope, Theme theme, UpNextRowMetrics sizes, FloatState itemSize) {
        this.row = row;
        this.selection = selection;
        this.rows = rows;
        this.section = section;
        this.onMove = onMove;
        this.densityScope = densityScope;
        this.theme = theme;
        this.sizes = sizes;
        this.itemSize = itemSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            float gap = densityScope.normalizeFloat(6.0F);
            Modifier grip = Sizing.height(Sizing.width(Padding.paddingHorizontalVertical(EmptyModifier.INSTANCE, gap, 0.0F),
                    UpNextComposables.indicatorWidth(sizes, composer)), densityScope.normalizeFloat(4.0F));
            PercentCorner half = new PercentCorner(50.0F);
            Layout2.Layout(IconWidgets.clickable(Items.background(grip, ColorUtils.fromArgb(theme.palette.onSurfaceMuted),
                    new CornerShape(half, half, half, half)), null, null, true, null, null, this::toggleHold), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Object toggleHold() {
        UpNextDragState held = (UpNextDragState) selection.getValue();
        int index = ((List) rows.getValue()).indexOf(row);
        if (held != null && held.dropped && held.target.readInt() == index) {
            UpNextComposables.handleMove(section, onMove, selection, rows);
        } else if (index >= 0) {
            selection.setValue(new UpNextDragState(index, new IntState(index), new FloatState(0.0F), true));
        }
        return Unit.INSTANCE;
    }
}
