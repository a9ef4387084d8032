package unnamed;

import com.amazon.audiohome.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The home page's messages over its grid. */
public abstract class HomeMessages {
    /**
     * A failed home load: the error message and a Retry button that runs onRetry, in the grid's
     * status area (as the search page shows its error).
     */
    public static final void LoadFailedMessage(BrowseGridLayout layout, Function0 onRetry, Composer composer, int changed) {
        composer.startReplaceGroup(-1203417520);
        String message = AndroidLocals.stringResource(R.string.search_error, composer);
        Function2 content = ComposableLambdas.composableLambda(-1203417521, (Function2) (c, flags) -> {
            Composer inner = (Composer) c;
            if (inner.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 3) != 2)) {
                CoroutineLauncher.renderHeader(message, onRetry, inner, 48);
            } else {
                inner.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
        CoroutineLauncher.renderStatusArea(layout, 0, content, composer, 384);
        composer.endGroup(false);
    }
}
