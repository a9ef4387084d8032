package unnamed

import kotlin.coroutines.Continuation

/** Publishes a built share link on the model (SuspendingTask 19, kind 3), run on the main context. */
class ApplyBlock(@JvmField val model: ShareLinkModel, @JvmField val link: String, completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        model.link.value = link
        return Unit
    }
}
