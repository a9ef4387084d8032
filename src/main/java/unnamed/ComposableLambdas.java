package unnamed;

/**
 * composableLambda: the content lambda a composable hands on. Each composition builds the lambda
 * anew with its current captures, so it is handed on as it is.
 */
public abstract class ComposableLambdas {
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) block;
    }

    /** composableLambdaInstance: the same, for content built outside a composition (a lazy list's items). */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambdaInstance(int key, boolean tracked, Object block) {
        return (T) block;
    }
}
