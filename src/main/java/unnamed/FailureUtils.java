package unnamed;

import kotlin.Result;

/**
 * Reads a kotlin Result value as it is passed boxed to resumeWith: a failure carries its
 * exception, any other value is a success.
 */
public final class FailureUtils {
    private FailureUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
