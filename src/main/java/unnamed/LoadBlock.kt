package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the mini player's stored resume record (kind 6): the JSON in [store]'s file, or null when
 * none is stored. Invoked as (scope, continuation), on the dispatcher the caller picks.
 */
class LoadBlock(@JvmField val store: ResumeBarFile, completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> String? = {
        val file = store.file
        if (file != null && file.exists()) file.readText() else null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
