/*
 * Packs one of several deferred actions into a Function0: the kind field picks the branch in
 * invoke, and target, payload and flag carry that branch's inputs. Kinds 0 to 4 cover a focus
 * update, unregistering a network callback, removing a session, reporting a native loading metric,
 * and applying a focus-requester change with a search for a focus target. Any other kind runs a
 * stored function or the holder's runner. Each branch casts target and payload to the types it
 * expects, so the kind given to a constructor must match the objects passed with it.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.net.ConnectivityManager;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.MetadataConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class CallbackRunnable implements Function0 {
    /**
     * kind chooses the branch in invoke; target, payload and flag are read only by that branch,
     * and each branch gives flag its own meaning.
     */
    public final int kind;
    public final Object target, payload;
    public final boolean flag;

    @Override
    public final Object invoke() {
        int i = kind;
        switch (i) {
            case 0: {
                boolean skip = flag;
                ControlActions stateSource = (ControlActions) target;
                FocusNavigator navigator = (FocusNavigator) payload;
                // A true flag suppresses the update; otherwise focus is updated only while the
                // state source reports state 2.
                if (!skip && stateSource.getState() == 2) {
                    navigator.updateFocus();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean shouldUnregister = flag;
                NetworkStateMonitor monitor = (NetworkStateMonitor) target;
                NetworkAvailabilityCallback callback = (NetworkAvailabilityCallback) payload;
                if (shouldUnregister) {
                    // Any Throwable from unregistering is dropped, such as the exception the
                    // platform raises for a callback that is not registered, so this cleanup never
                    // fails its caller; a null manager skips the call.
                    try {
                        ConnectivityManager connectivityManager = monitor.connectivityManager;
                        if (connectivityManager != null) {
                            connectivityManager.unregisterNetworkCallback(callback);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean shouldRemove = flag;
                MultiHolder holder = (MultiHolder) target;
                String str = (String) payload;
                if (shouldRemove) {
                    SessionRegistry sessionRegistry = (SessionRegistry) holder.primary;
                    // The removal holds the registry's own lock so it cannot interleave with other
                    // code that guards sessions with the same lock.
                    synchronized (sessionRegistry.lock) {
                        sessionRegistry.sessions.remove(str);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Scope coreEmitter = (Scope) target;
                // The boolean travels to the native call as a byte, 1 for true and 0 for false;
                // the second byte argument is always 1 and the third is the timestamp in
                // milliseconds.
                int flagValue = flag ? 1 : 0;
                long j = ((Timestamp) payload).millis;

                MetadataConverter2 converter = MetadataConverter2.INSTANCE;
                CallErrorHandler createUniffiLibWithMapper = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_launch_loading_metric((byte) flagValue, (byte) 1, j, status);
                // The call status is checked before the returned buffer is lifted, so the buffer
                // is only converted to an event after the status check has passed.
                CoreBindingsKt.checkCallStatus(createUniffiLibWithMapper, status);
                coreEmitter.dispatchResult((OperationalEvent) converter.liftChecked(value));
                return Unit.INSTANCE;
            }
            case 4: {
                FocusRequestState focusRequesterModifierNode = (FocusRequestState) target;
                boolean newFocus = flag;
                FocusHandler eventVar = (FocusHandler) payload;
                // Acts only when the requested focus differs from the stored one, so a repeated
                // call with the same value does nothing.
                if (newFocus != focusRequesterModifierNode.focused) {
                    focusRequesterModifierNode.focused = newFocus;
                    // Losing focus only marks the node as pending; no search or notification
                    // happens on this path.
                    if (!newFocus) {
                        focusRequesterModifierNode.pending = true;
                    } else {
                        // Gaining focus promotes pendingNode to activeNode before the search, so
                        // the activeNode check after the search sees this value.
                        focusRequesterModifierNode.activeNode = focusRequesterModifierNode.pendingNode;
                        MutableVector nodes = focusRequesterModifierNode.nodeHolder.nodes;
                        final int n = nodes.getSize();
                        search: {
                            // With no registered nodes the warning is printed and the search is
                            // skipped, but control still reaches the activeNode check below.
                            if (n == 0) {
                                System.out.println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                            } else {
                                final Object[] entries = nodes.getContent();
                                // Entries are tried in order; the first requestFocus that returns
                                // true leaves the whole search block through break search and goes
                                // straight to the focus-changed notification.
                                for (int index = 0; index < n; index++) {
                                    LayoutNode entry = (LayoutNode) entries[index];
                                    LayoutNode node = entry.head;
                                    MutableVector pendingNodes = null;
                                    // Walks the entry's own node chain: a FocusTargetNode is asked
                                    // for focus, a delegating node with bit 0x400 is expanded into
                                    // its delegates, and other nodes fall through to the pending
                                    // stack.
                                    while (node != null) {
                                        if (node instanceof FocusTargetNode) {
                                            if (((FocusTargetNode) node).requestFocus()) {
                                                break search;
                                            }
                                        } else if ((node.kindMask & 0x400) != 0 && node instanceof DelegatingModifierNode) {
                                            // A single delegate with bit 0x400 simply replaces
                                            // node and the loop continues with it. With two or
                                            // more, the first delegate and every later one are
                                            // pushed onto pendingNodes, which is created on demand
                                            // with capacity 16, and node is cleared.
                                            int count = 0;
                                            for (LayoutNode delegate = ((DelegatingModifierNode) node).headNode; delegate != null; delegate = delegate.next) {
                                                if ((delegate.kindMask & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        node = delegate;
                                                    } else {
                                                        if (pendingNodes == null) {
                                                            pendingNodes = new MutableVector(new LayoutNode[16], 0);
                                                        }
                                                        if (node != null) {
                                                            pendingNodes.add(node);
                                                            node = null;
                                                        }
                                                        pendingNodes.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // With zero or several matching delegates, the next node
                                        // comes from pendingNodes; the walk ends when Streams.pop
                                        // yields null.
                                        node = Streams.pop(pendingNodes);
                                    }

                                    // Search the entry's children for a focus target that takes the focus.
                                    LayoutNode entryNode = entry;
                                    // The child search requires the entry's head to be attached;
                                    // otherwise an IllegalStateException-style failure is raised
                                    // through Assert.
                                    if (!entryNode.head.isAttached) {
                                        Assert.throwIllegalState("visitChildren called on an unattached node");
                                    }
                                    // branches is used as a stack: removeAt on the last index
                                    // takes the newest branch, so the tree is explored
                                    // depth-first.
                                    MutableVector branches = new MutableVector(new LayoutNode[16], 0);
                                    LayoutNode head = entryNode.head;
                                    LayoutNode child = head.next;
                                    // If the head has no next node, the search starts from the
                                    // head's children; otherwise it starts from that next node.
                                    if (child == null) {
                                        Streams.addChildren(branches, head);
                                    } else {
                                        branches.add(child);
                                    }
                                    while (true) {
                                        int size = branches.getSize();
                                        if (size == 0) {
                                            break;
                                        }
                                        size--;
                                        LayoutNode branch = (LayoutNode) branches.removeAt(size);
                                        // A branch whose aggregateMask lacks bit 0x400 is not
                                        // examined itself; only its children are pushed for later.
                                        if ((branch.aggregateMask & 0x400) == 0) {
                                            Streams.addChildren(branches, branch);
                                            continue;
                                        }
                                        // Advances along next to the first node whose kindMask has
                                        // bit 0x400. That node and its delegates are walked the
                                        // same way as the entry chain, then the break returns to
                                        // the stack loop.
                                        for (; branch != null; branch = branch.next) {
                                            if ((branch.kindMask & 0x400) != 0) {
                                                MutableVector stack = null;
                                                while (branch != null) {
                                                    if (branch instanceof FocusTargetNode) {
                                                        if (((FocusTargetNode) branch).requestFocus()) {
                                                            break search;
                                                        }
                                                    } else if ((branch.kindMask & 0x400) != 0 && branch instanceof DelegatingModifierNode) {
                                                        int count = 0;
                                                        for (LayoutNode delegate = ((DelegatingModifierNode) branch).headNode; delegate != null; delegate = delegate.next) {
                                                            if ((delegate.kindMask & 0x400) != 0) {
                                                                if (++count == 1) {
                                                                    branch = delegate;
                                                                } else {
                                                                    if (stack == null) {
                                                                        stack = new MutableVector(new LayoutNode[16], 0);
                                                                    }
                                                                    if (branch != null) {
                                                                        stack.add(branch);
                                                                        branch = null;
                                                                    }
                                                                    stack.add(delegate);
                                                                }
                                                            }
                                                        }
                                                        if (count == 1) {
                                                            continue;
                                                        }
                                                    }
                                                    branch = Streams.pop(stack);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // When no target accepted focus, the notification still fires if an
                            // active node was set, and is skipped when activeNode is null.
                            if (focusRequesterModifierNode.activeNode == null) {
                                return Unit.INSTANCE;
                            }
                        }
                        FocusHandler.notifyFocusChanged(eventVar);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // This fallback covers every kind outside 0 to 4. A true flag runs target as a function;
        // otherwise the holder's runner is run.
        boolean runTarget = flag;
        Function0 action = (Function0) target;
        ActionHolder holder = (ActionHolder) payload;
        Unit unit = Unit.INSTANCE;
        if (runTarget) {
            action.invoke();
            return unit;
        }
        ActionRunner runner = holder.runner;
        if (runner == null) {
            // Unlike every other path, this one returns null instead of Unit when the holder has
            // no runner.
            return null;
        }
        runner.invoke();
        return unit;
    }

    /**
     * Fixes kind 1, so this instance always runs the network-callback unregister branch.
     */
    public CallbackRunnable(boolean flag, CallbackScope scope, NetworkStateMonitor target, NetworkAvailabilityCallback payload) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor and the next differ only in argument order; both store kind, target, flag
     * and payload unchanged.
     */
    public CallbackRunnable(Object target, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    public CallbackRunnable(boolean flag, Object target, Object payload, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }
}
