/*
 * Keeps one call's arguments so that call can be replayed. invoke picks the target by kind, casts
 * each slot of args back to its parameter's type and calls the target with flags derived from
 * changed. It passes defaults only to the composables that take a defaults mask. Every branch
 * returns Unit once its call finishes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The restart block of a composable of Functions (kinds 0-9) or UpNextComposables (10-15): on
 * recomposition it calls the composable again with the arguments of the first call and the
 * caller's changed bits, marked as forced. kind picks the composable and args holds its arguments
 * in order. (X-Ray, lyrics and the tab capsule restart
 * through DispatchingLambda and ComposeLambda.)
 */
public final class UpdateScope implements Function2 {
    public final int kind;
    /**
     * The caller's changed bits from the first call; a replay only adds the low force bit to them.
     */
    public final int changed;
    /**
     * The defaults mask, passed on only to lazyColumn, lazyRow, renderSection and renderItem; the
     * other kinds ignore it.
     */
    public final int defaults;
    /**
     * Slot order must match the target's parameter order: a mismatched slot fails with
     * ClassCastException at its cast in invoke.
     */
    public final Object[] args;

    /**
     * With separate arguments Java builds a fresh array; if the caller passes an array it is kept
     * as is, so later writes to that array change what is replayed.
     */
    public UpdateScope(int kind, int changed, int defaults, Object... args) {
        this.kind = kind;
        this.changed = changed;
        this.defaults = defaults;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Object[] a = this.args;
        // Setting the low bit marks the replay as forced; updateChangedFlags maps the result once,
        // and every branch below receives that same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                Functions.NavigationBackButton((String) a[0], (PayloadB) a[1], (Function0) a[2], composer, flags);
                break;
            case 1:
                Functions.NpsCollapseSection((RequestContext) a[0], (NpUiState) a[1], (GridSpec) a[2], (Size2) a[3], (FocusRequester) a[4], composer, flags);
                break;
            case 2:
                Functions.GridExtension((RequestContext) a[0], (NpUiState) a[1], (GridSpec) a[2], composer, flags);
                break;
            case 3:
                Functions.XrayFactsPanel((GridSpec) a[0], (Size2) a[1], (TabUi) a[2], composer, flags);
                break;
            case 4:
                Functions.lazyColumn((Modifier) a[0], (ListStateRef) a[1], (PaddingValues) a[2], (VerticalArrangement) a[3], (HorizontalBias) a[4], (FlingSpec) a[5],
                        (Boolean) a[6], (OverscrollSpec) a[7], (Function1) a[8], composer, flags, this.defaults);
                break;
            case 5:
                Functions.lazyRow((Modifier) a[0], (ListStateRef) a[1], (PaddingValues) a[2], (HorizontalArrangement) a[3], (VerticalAlignment) a[4], (FlingSpec) a[5],
                        (Boolean) a[6], (OverscrollSpec) a[7], (Function1) a[8], composer, flags, this.defaults);
                break;
            case 6:
                Functions.LifecycleObserverEffect(a[0], (LifecycleOwner) a[1], (Function1) a[2], composer, flags);
                break;
            case 7:
                Functions.ObserveLifecycle((LifecycleOwner) a[0], (LifecycleStartStopEffectScope) a[1], (Function1) a[2], composer, flags);
                break;
            case 8:
                Functions.trackGroupKeys((ArrayList) a[0], (List) a[1], (Set) a[2], (Set) a[3], composer, flags);
                break;
            case 10:
                UpNextComposables.renderRow((UpNextRow) a[0], (Boolean) a[1], (Boolean) a[2], (Boolean) a[3], (Function2) a[4],
                        (FocusRequester) a[5], (UpNextRowMetrics) a[6], (Function0) a[7], composer, flags);
                break;
            case 11:
                UpNextComposables.renderSection((QueueState) a[0], (Function1) a[1], (Function2) a[2], (FocusRequester) a[3], (Integer) a[4],
                        (UpNextPanelSpec) a[5], (UpNextRowSizes) a[6], composer, flags, this.defaults);
                break;
            case 12:
                UpNextComposables.renderItem((UpNextRow) a[0], (Boolean) a[1], (Boolean) a[2], (Boolean) a[3], (Function2) a[4],
                        (FocusRequester) a[5], (Integer) a[6], (UpNextRowMetrics) a[7], (Function0) a[8], composer, flags, this.defaults);
                break;
            case 13:
                UpNextComposables.renderDivider((Boolean) a[0], (UpNextGrid) a[1], (Function0) a[2], composer, flags);
                break;
            case 14:
                UpNextComposables.renderPanel((QueueState) a[0], (Function1) a[1], (Function0) a[2], (Function0) a[3], (Function2) a[4],
                        (UpNextGrid) a[5], (UpNextPanelSpec) a[6], composer, flags);
                break;
            case 15:
                UpNextComposables.renderSectionHeaderFull((QueueState) a[0], (Function1) a[1], (Function0) a[2], (Function0) a[3],
                        (Function2) a[4], (UpNextGrid) a[5], (Integer) a[6], (Integer) a[7], (UpNextPanelSpec) a[8], composer, flags);
                break;
            default:
                // Kind 9 has no case, so it reaches this default along with any other unlisted
                // kind such as 16, and calls GridTab.
                Functions.GridTab((TextStyleFactory) a[0], (TabUi) a[1], (TabSlot) a[2], (Boolean) a[3], (FocusRequester) a[4], (Function1) a[5], composer, flags);
                break;
        }
        // Returns Unit because the restart block is typed as a Kotlin function of two arguments
        // returning Unit.
        return Unit.INSTANCE;
    }
}
