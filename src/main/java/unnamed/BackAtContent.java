/*
 * Composable lambda for the back button. Each call either emits NavigationBackButton with a click
 * handler remembered in the composer's slot table, or skips the group when the caller reports no
 * change. The handler only calls performSecondaryAction on the current actions object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The back button of Now Playing's extension header (TabBarContent): its label in the box the core
 * gave it; a click closes the open extension.
 */
public final class BackAtContent implements Function2 {
    public final String label;
    public final PayloadB box;
    public final RequestContext actions;

    public BackAtContent(String label, PayloadB box, RequestContext actions) {
        this.label = label;
        this.box = box;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed equal 2 only when the caller reports its inputs unchanged;
        // in that case the body runs only if bit 0 forces it.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            RequestContext actions = this.actions;
            boolean actionsChanged = composer.changed(actions);
            Object onClick = composer.rememberedValue();
            // The click lambda is rebuilt on the first composition (empty slot) or when actions
            // changes, so a click always reaches the current actions. Otherwise the remembered
            // instance is reused across recompositions.
            if (actionsChanged || onClick == ComposerEmpty.EMPTY) {
                onClick = (Function0) () -> {
                    actions.performSecondaryAction();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            Functions.NavigationBackButton(this.label, this.box, (Function0) onClick, composer, 0);
        } else {
            // Skipping keeps the content emitted by the last run of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
