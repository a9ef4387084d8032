package unnamed;

/**
 * The text a caught throwable is logged or reported under: its class name and its message.
 */
public final class ThrowableText {
    private ThrowableText() {
    }

    public static String describe(Throwable throwable) {
        return throwable.toString();
    }
}
