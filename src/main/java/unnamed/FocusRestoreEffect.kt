/*
 * Restores focus one frame after a trigger of 2 by trying, in order, a pending action, the focus
 * requester's registered nodes and then a primary and a fallback move, with the handler as the
 * last resort. Any other trigger only clears ready, and skipWait ends the run before anything is
 * tried. The shared FocusRequestState carries the flags between runs: the ready value read after
 * the frame decides whether a pending action is kept and whether the default moves are forced. The
 * requester search looks at each node's head and its delegates, then its subtree, and calls
 * requestFocus on focus targets until one accepts.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.withFrameNanos

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend lambda over a CoroutineScope, so it can be launched directly; invoking it ignores the
 * scope and calls run.
 */
class FocusRestoreEffect(
    private val trigger: Int,
    private val state: FocusRequestState,
    private val skipWait: Boolean,
    private val handler: FocusHandler,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Clearing ready here means that a later trigger-2 run which still reads it as false drops
        // its pending action and forces the default moves.
        if (trigger != 2) {
            state.ready = false
        }
        if (skipWait || trigger != 2) {
            return
        }
        // Suspends until the next frame, so every flag below is read as it stands after that
        // frame.
        withFrameNanos { }

        val wasReady = state.ready
        // Example: forceDefault false with ready true gives useDefault false, while ready false
        // gives true whatever forceDefault was; forceDefault is cleared either way, so it affects
        // one run only.
        var useDefault = state.forceDefault || !wasReady
        state.forceDefault = false
        // A pending action survives only when the state was still ready after the frame.
        if (!wasReady) {
            state.hasPending = false
            state.pendingAction = null
        }
        if (state.hasPending) {
            // Both pending fields are cleared before the action runs, so it is tried at most once,
            // even when it throws.
            state.hasPending = false
            val pending = state.pendingAction
            state.pendingAction = null
            if (pending != null) {
                var performed = false
                try {
                    // A true result ends the run with ready set; false, a null action or an
                    // IllegalStateException falls through to the requester search, and other
                    // exceptions leave run.
                    performed = pending.perform()
                } catch (e: IllegalStateException) {
                    // a failed action counts as not performed
                }
                if (performed) {
                    state.ready = true
                    return
                }
            }
            // Each registered node is tried in turn and the loop does not stop after a success, so
            // every requester gets a requestFocus attempt and focused stays true once it is set.
            val requesters = state.requester.nodes
            val count = requesters.size
            var focused: Boolean
            // With no nodes the warning is printed and focused stays false, which leads to the
            // forced default moves.
            if (count == 0) {
                println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n")
                focused = false
            } else {
                focused = false
                for (index in 0 until count) {
                    val requesterNode = requesters[index] as LayoutNode
                    // A non-null current means the head and its delegates are still being
                    // examined; once it becomes null, the requester's subtree is searched instead.
                    var current: LayoutNode? = requesterNode.head
                    var stack: MutableVector<LayoutNode>? = null
                    search@ while (true) {
                        if (current != null) {
                            if (current !is FocusTargetNode) {
                                // A delegating node with the 0x400 kind bit is opened. Its first
                                // matching delegate becomes current; when more than one matches,
                                // that delegate and every later match go onto the stack instead.
                                if ((current.kindMask and 0x400) != 0 && current is DelegatingModifierNode) {
                                    var delegate = current.headNode
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindMask and 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = mutableVectorOf()
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // Exactly one match continues with that delegate directly;
                                    // zero or several matches take the next candidate from
                                    // Streams.pop on the stack.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                current = Streams.pop(stack)
                                continue
                            }
                            // A focus target that refuses is skipped for the next candidate; one
                            // that accepts leaves this branch and sets focused to true.
                            if (!current.requestFocus()) {
                                current = Streams.pop(stack)
                                continue
                            }
                        } else {
                            // no focus target on the requester itself: search its subtree
                            val owner = requesterNode
                            // The subtree walk needs an attached head; otherwise error throws an
                            // IllegalStateException, which nothing in run catches.
                            if (!owner.head.isAttached) {
                                error("visitChildren called on an unattached node")
                            }
                            val branches = mutableVectorOf<LayoutNode>()
                            val self = owner.head
                            val firstChild = self.next
                            // The walk is seeded with the node after the head, or with the head's
                            // children as Streams.addChildren adds them when there is no such
                            // node.
                            if (firstChild == null) {
                                Streams.addChildren(branches, self)
                            } else {
                                branches.add(firstChild)
                            }
                            children@ while (true) {
                                var size = branches.size
                                // Branches works as a stack: the last entry is taken first, so the
                                // most recently queued children are searched first.
                                if (size != 0) {
                                    size--
                                    val removed = branches.removeAt(size)
                                    // A branch whose aggregate mask lacks the 0x400 bit is not
                                    // examined itself; only its children are queued.
                                    if ((removed.aggregateMask and 0x400) == 0) {
                                        Streams.addChildren(branches, removed)
                                        continue
                                    }
                                    var branch: LayoutNode? = removed
                                    // Walks the chain via next to the first node with the 0x400
                                    // kind bit and searches it and its delegates as above. The
                                    // chain stops there whether or not focus was taken, and in
                                    // that case the branch's children are never queued.
                                    while (branch != null) {
                                        if ((branch.kindMask and 0x400) != 0) {
                                            var pendingNodes: MutableVector<LayoutNode>? = null
                                            while (branch != null) {
                                                if (branch is FocusTargetNode) {
                                                    if (branch.requestFocus()) {
                                                        // An accepting focus target ends the whole subtree
                                                        // walk, and focused is then set to true.
                                                        break@children
                                                    }
                                                } else if ((branch.kindMask and 0x400) != 0 && branch is DelegatingModifierNode) {
                                                    var delegate = branch.headNode
                                                    var matches = 0
                                                    while (delegate != null) {
                                                        if ((delegate.kindMask and 0x400) != 0) {
                                                            if (++matches == 1) {
                                                                branch = delegate
                                                            } else {
                                                                if (pendingNodes == null) {
                                                                    pendingNodes = mutableVectorOf()
                                                                }
                                                                if (branch != null) {
                                                                    pendingNodes.add(branch)
                                                                    branch = null
                                                                }
                                                                pendingNodes.add(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.next
                                                    }
                                                    if (matches == 1) {
                                                        continue
                                                    }
                                                }
                                                branch = Streams.pop(pendingNodes)
                                            }
                                            break
                                        }
                                        branch = branch.next
                                    }
                                    continue
                                }
                                // With the branches exhausted, an earlier requester's success
                                // keeps focused true; otherwise this requester's search ends with
                                // focused false.
                                if (focused) {
                                    break
                                }
                                focused = false
                                break@search
                            }
                        }
                        focused = true
                        break
                    }
                }
            }
            if (focused) {
                state.ready = true
                return
            }
            // Neither the pending action nor any requester took focus, so the default moves are
            // forced.
            useDefault = true
        }
        // Example: useDefault false with suppressDefault true skips both moves and only sets
        // ready; useDefault true with suppressDefault true tries the primary move but never the
        // fallback or the handler.
        if (useDefault || !state.suppressDefault) {
            val primary = state.primary
            var moved = false
            try {
                moved = primary.perform()
            } catch (e: IllegalStateException) {
                // a failed move counts as not moved
            }
            // The fallback, and after it FocusHandler.activate, are reached only when defaults are
            // not suppressed and each earlier step returned false or threw an
            // IllegalStateException.
            if (!moved && !state.suppressDefault) {
                val fallback = state.fallback
                var fellBack = false
                try {
                    fellBack = fallback.perform()
                } catch (e: IllegalStateException) {
                    // a failed move counts as not moved
                }
                if (!fellBack) {
                    FocusHandler.activate(handler)
                }
            }
        }
        // Every run that gets past the frame wait and returns normally ends with ready true.
        state.ready = true
    }
}
