/*
 * Composes one extension tab. When the composer lets the body run, it works out whether this tab
 * is the open extension and reuses a remembered select callback unless actions changed. It then
 * draws the tab through GridTab. Otherwise it skips to the end of the group.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One tab of Now Playing's extension header (TabBarContent): the tab in its slot, selected while it
 * is the open extension; picking it opens that extension (RequestContext's selectExt, ActionLambda 20).
 */
public final class TabContent implements Function2 {
    public final TextStyleFactory theme;
    public final TabUi tab;
    public final TabSlot slot;
    public final NpUiState state;
    public final FocusRequester focusRef;
    public final RequestContext actions;

    public TabContent(TextStyleFactory theme, TabUi tab, TabSlot slot, NpUiState state, FocusRequester focusRef, RequestContext actions) {
        this.theme = theme;
        this.tab = tab;
        this.slot = slot;
        this.state = state;
        this.focusRef = focusRef;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when shouldExecute agrees. It is given bit 0 of changed and whether
        // the low two bits differ from 2: changed = 2 passes false, while changed = 3 passes true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Calls equals on the tab id, so a null extOpen gives false, but a null tab.id would
            // throw.
            boolean selected = this.tab.id.equals(this.state.extOpen);
            boolean actionsChanged = composer.changed(this.actions);
            Object onSelect = composer.rememberedValue();
            // The callback is rebuilt only when actions changed or nothing was remembered yet.
            // Recompositions with the same actions hand GridTab the same object.
            if (actionsChanged || onSelect == ComposerEmpty.EMPTY) {
                onSelect = new ActionLambda(1, this.actions, RequestContext.class, "selectExt", "selectExt(Ljava/lang/String;)V", 0, 20);
                composer.updateRememberedValue(onSelect);
            }
            Functions.GridTab(this.theme, this.tab, this.slot, selected, this.focusRef, (Function1) onSelect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
