package com.amazon.audiohome.react

import android.util.Log
import android.view.Choreographer

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.ReactChoreographer
import com.facebook.react.uimanager.UIImplementation
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.UIViewOperationQueue

import java.util.ArrayDeque

import kotlin.jvm.JvmStatic

/**
 * Removes frame callbacks queued on the ReactChoreographer ([ReactChoreographer]) whose owning
 * UIViewOperationQueue ([UIViewOperationQueue]) is no longer one of the live queues of the current
 * [UIManagerModule]s.
 *
 * The choreographer's internals are reached by reflection, looking fields up by their
 * type rather than by their name.
 */
object OrphanedFrameCallbackEvictor {

    private const val TAG = "OrphanEvictor"

    /**
     * Returns the choreographer's per-[ReactChoreographer.CallbackType] callback `ArrayDeque`s, read from the
     * first declared field whose type is an array of deques.
     */
    private fun callbackQueues(choreographer: ReactChoreographer): Array<*>? = runCatching {
        choreographer.javaClass.declaredFields
            .firstOrNull { field ->
                field.type.isArray &&
                        ArrayDeque::class.java.isAssignableFrom(
                            field.type.componentType ?: Any::class.java
                        )
            }
            ?.apply { isAccessible = true }
            ?.get(choreographer) as? Array<*>
    }.onFailure { Log.w(TAG, "Could not access ReactChoreographer callback queues", it) }
        .getOrNull()

    /**
     * Evicts orphaned frame callbacks.
     *
     * @param reactContext used to find the currently live [UIManagerModule]s
     * (see [liveOperationQueues]).
     * @return number of callbacks removed; 0 also when nothing was orphaned or the
     * eviction was aborted.
     */
    @JvmStatic
    fun evict(reactContext: ReactContext?): Int {
        reactContext ?: return 0

        // A callback counts as orphaned only if its owning queue resolves and is not
        // among the live queues; callbacks with an unresolved owner are left alone.
        val liveQueues = liveOperationQueues(reactContext)
        // An empty live set would make every callback with a resolved owner look orphaned, so
        // eviction is skipped entirely instead.
        if (liveQueues.isEmpty()) {
            Log.w(TAG, "Could not resolve any live UIViewOperationQueue; not evicting")
            return 0
        }

        val choreographer = runCatching { ReactChoreographer.getInstance() }.getOrNull() ?: return 0
        val deques = callbackQueues(choreographer) ?: return 0
        // Queue index i holds the callbacks of type types[i].
        val types = runCatching { ReactChoreographer.CallbackType.values() }.getOrNull() ?: return 0

        // The choreographer's queue monitor, held while snapshotting the queues.
        val lock = callbackQueuesLock(choreographer) ?: run {
            // With no monitor, snapshots are copied without synchronization and may race with the
            // choreographer's own writes.
            Log.w(TAG, "Could not resolve ReactChoreographer's queue monitor; reading unsynchronized")
            null
        }

        var evicted = 0
        for ((i, queue) in deques.withIndex()) {
            val deque = queue as? ArrayDeque<*> ?: continue
            // A deque with no matching enum entry cannot be named in a removal call, so it is
            // skipped.
            val type = types.getOrNull(i) ?: continue
            // The copy is taken under the choreographer's monitor when it resolved; a failed copy
            // skips just this queue.
            val snapshot = snapshotQueue(lock, deque) ?: continue
            // Orphans are picked from the snapshot, not the live deque, so removing them through
            // the choreographer never modifies a collection being iterated here.
            val orphans = snapshot.filter { candidate ->
                candidate is Choreographer.FrameCallback &&
                        isOrphan(fieldValueOfType(candidate, UIViewOperationQueue::class.java), liveQueues)
            }
            for (candidate in orphans) {
                // Repeats the filter's check so the compiler knows the callback's type for the
                // removal call.
                if (candidate !is Choreographer.FrameCallback) continue
                // Identity hash, used only to tell callbacks apart in the logs.
                val description = "0x%08x".format(System.identityHashCode(candidate))
                runCatching { choreographer.removeFrameCallback(type, candidate) }
                    .onFailure {
                        Log.w(TAG, "Failed to evict $description from $type", it)
                    }
                    .onSuccess {
                        // Re-read the queue and only count the callback if it is really gone.
                        val stillQueued = (deques.getOrNull(i) as? ArrayDeque<*>)?.let {
                            snapshotQueue(lock, it)
                        }
                        when {
                            stillQueued == null ->
                                Log.w(TAG, "Could not confirm eviction of $description from $type")
                            // Identity comparison, matching how owners are compared in isOrphan;
                            // an equal but distinct callback does not count as still queued.
                            stillQueued.any { it === candidate } ->
                                Log.w(TAG, "Eviction of $description from $type did not take effect")
                            else -> {
                                evicted++
                                Log.i(TAG, "Evicted orphaned $type callback ${candidate.javaClass.name}@$description")
                            }
                        }
                    }
            }
        }
        return evicted
    }

    /**
     * Collects the [UIViewOperationQueue] of every live [UIManagerModule], read by reflection from the
     * module's [UIImplementation]. Returns an empty list if they can't be enumerated.
     */
    private fun liveOperationQueues(reactContext: ReactContext): List<Any> = runCatching {
        reactContext.nativeModules
            .filterIsInstance<UIManagerModule>()
            .mapNotNull { module ->
                val manager = fieldValueOfType(module, UIImplementation::class.java)
                // A module whose UIImplementation field can't be read is dropped, not treated as a failure of
                // the whole list.
                fieldValueOfType(manager ?: return@mapNotNull null, UIViewOperationQueue::class.java)
            }
    }.onFailure { Log.w(TAG, "Failed to enumerate live UIViewOperationQueues", it) }
        .getOrDefault(emptyList())

    /**
     * The eviction predicate: a callback is orphaned only when its owning queue resolved
     * to an identity that is not among [liveQueues]. An unresolved owner is never an orphan.
     */
    internal fun isOrphan(owner: Any?, liveQueues: List<Any?>): Boolean =
        owner != null && liveQueues.none { it === owner }

    /**
     * The choreographer's queue monitor: the value of its first declared field of
     * type [Any], or null if there is none.
     */
    internal fun callbackQueuesLock(choreographer: Any): Any? = runCatching {
        choreographer.javaClass.declaredFields
            .filter { it.type == Any::class.java }
            .firstOrNull()
            ?.apply { isAccessible = true }
            ?.get(choreographer)
    }.onFailure { Log.w(TAG, "Could not access ReactChoreographer's queue monitor", it) }
        .getOrNull()

    /**
     * The value of [target]'s first declared field whose type is assignable to [type],
     * or null if there is none or it can't be read. Walks up the class hierarchy.
     */
    internal fun fieldValueOfType(target: Any, type: Class<*>): Any? = runCatching {
        var current: Class<*>? = target.javaClass
        // The search stops before Object, so only this class and its own superclasses are
        // examined, nearest first.
        while (current != null && current !== Any::class.java) {
            val field = current.declaredFields.firstOrNull {
                type.isAssignableFrom(it.type)
            }
            if (field != null) {
                // Returns from fieldValueOfType itself, since runCatching is inline; a read
                // failure still yields null.
                return field.apply { isAccessible = true }.get(target)
            }
            current = current.superclass
        }
        null
    }.getOrNull()

    /**
     * A shallow copy of [deque]'s contents, taken while holding [lock] when there is one.
     */
    internal fun snapshotQueue(lock: Any?, deque: ArrayDeque<*>): List<Any?>? = runCatching {
        if (lock != null) {
            synchronized(lock) { deque.toList() }
        } else {
            deque.toList()
        }
    }.onFailure { Log.w(TAG, "Could not snapshot a ReactChoreographer callback queue", it) }
        .getOrNull()
}
