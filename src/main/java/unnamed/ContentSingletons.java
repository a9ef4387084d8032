package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content lambdas that capture nothing, made once (LambdaDispatch kind 6).
 */
public final class ContentSingletons {
    /** Composes the content it is handed (a composable lambda of composer and changed flags). */
    public static final Function3 contentLambda = (content, composer, changed) -> {
        ((Function2) content).invoke(composer, 0);
        return Unit.INSTANCE;
    };

    private ContentSingletons() {
    }
}
