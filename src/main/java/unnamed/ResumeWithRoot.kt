package unnamed

import kotlin.coroutines.Continuation

/**
 * BaseContinuation's root on Kotlin's side. Kotlin subclasses see resumeWith here with its Result
 * parameter (a Java resumeWith(Object) does not implement it for them); the result goes on to
 * resumeRaw as the plain value, or the failure, that the compiled bodies read.
 */
abstract class ResumeWithRoot : Continuation<Any?> {
    final override fun resumeWith(result: Result<Any?>) {
        resumeRaw(result.getOrElse { FailureUtils.failure(it) })
    }

    abstract fun resumeRaw(result: Any?)
}

/** The plain value or failure that a boxed kotlin.Result (a suspend call's Result, as the bodies keep it) holds. */
fun resultValue(boxed: Any?): Any? = (boxed as Result<Any?>).getOrElse { FailureUtils.failure(it) }
