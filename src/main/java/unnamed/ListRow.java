package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A list row as DispatchingLambda kind 3 restarts it: a layout node laid out by the modifier that
 * runs onClick when tapped or selected. Its state and options go unchanged to the restart block.
 */
public abstract class ListRow {
    public static final void render(Function0 onClick, Modifier modifier, Object state, Object options, Composer composer, int changed) {
        composer.startRestartGroup(-1519424364);
        TransitionDefaults.Layout(IconWidgets.clickable(modifier, null, null, true, null, null, onClick), composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingLambda(changed, 3, onClick, modifier, state, options);
        }
    }
}
