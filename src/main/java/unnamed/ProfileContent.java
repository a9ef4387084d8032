package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The profile composable DispatchingLambda's last kind restarts: the profile view model, the
 * profile last fetched and two actions. No screen of the app draws it and its content is not in
 * the app's code, so it composes only its restart group, whose block runs it again.
 */
public abstract class ProfileContent {
    public static final void render(Owner owner, ProfileSnapshot profile, Function0 first, Function0 second, Composer composer,
            int changed) {
        composer.startRestartGroup(1206356421);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingLambda(changed, 11, owner, profile, first, second);
        }
    }
}
