/*
 * Holds the arguments of a NpControlsKt.slotItem call so it can be run later as a two-argument
 * function taking a Composer and an Integer of flags. The call uses the stored changed flags,
 * adjusted, rather than the flags passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final RequestContext model;
    public final NpUiState playerState;
    public final GridSpec scope;
    public final PlacedControl viewModel;
    public final SlotBox artSlot;
    public final boolean isCompact;
    public final int changed;

    /**
     * changed is the flag word later given to slotItem; kind only selects the switch branch.
     */
    public ComposableWrapper(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec, PlacedControl controlsViewModel, SlotBox slotBox, boolean isCompact, int changed, int kind) {
        this.kind = kind;
        this.model = requestContext;
        this.playerState = npUiState;
        this.scope = gridSpec;
        this.viewModel = controlsViewModel;
        this.artSlot = slotBox;
        this.isCompact = isCompact;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The passed flags are only checked for null; the stored changed with bit 0
                    // set goes through UiUtils.spreadBits, so changed 6 becomes 7 before
                    // spreading.
                    int updatedFlags = UiUtils.spreadBits(changed | 1);
                    NpControlsKt.slotItem(this.model, this.playerState, this.scope, this.viewModel, this.artSlot, this.isCompact, composer, updatedFlags);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = UiUtils.spreadBits(changed | 1);
                    NpControlsKt.slotItem(this.model, this.playerState, this.scope, this.viewModel, this.artSlot, this.isCompact, composer, updatedFlags);
                    return unit;
                }
        }
    }
}
