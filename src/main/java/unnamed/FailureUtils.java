package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.Result;
import kotlin.ResultKt;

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

    /** For Kotlin callers, which cannot reach kotlin.ResultKt.throwOnFailure: rethrows a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failure value that resumeWith carries for an exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** For Kotlin callers, which cannot reach it: what Kotlin throws where a call typed Nothing returns. */
    public static RuntimeException nothingValue() {
        return new KotlinNothingValueException();
    }
}
