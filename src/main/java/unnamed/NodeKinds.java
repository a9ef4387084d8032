/*
 * Computes and applies the bit set of kinds for UI nodes. getKindFlags derives a node's bits from
 * the interfaces it implements and caches them per class, while getAggregateKindFlags and
 * propagateFlags walk delegate chains. applyNodeFlags turns each bit into an invalidation for an
 * action code: 0 does work only when the node opts in through shouldAutoInvalidate, 1 raises a
 * position observer count, and 2 runs removal and detach callbacks and skips redraw requests.
 */
package unnamed;

public abstract class NodeKinds {
    /**
     * Maps a node class to its computed bits; it is filled lazily by getKindFlags and shared by
     * all nodes.
     */
    public static final IntValueMap kindCache;

    static {
        IntValueMap emptyMap = IntValueMaps.EMPTY;
        kindCache = new IntValueMap();
    }

    public static final void propagateFlags(UiNode element, int masterFlag, int action) {
        if (element instanceof DelegatingUiNode) {
            // A delegating node handles its own bits and passes only the rest to its delegates, so
            // each bit is handled by the outermost holder. With selfKindSet 6 and mask -1, bits 6
            // are applied here and the delegates get every other bit.
            int delegateFlags = ((DelegatingUiNode) element).selfKindSet;
            applyNodeFlags(element, delegateFlags & masterFlag, action);
            int remaining = ~delegateFlags & masterFlag;
            UiNode child = ((DelegatingUiNode) element).firstDelegate;
            while (child != null) {
                propagateFlags(child, remaining, action);
                child = child.child;
            }
        } else {
            applyNodeFlags(element, element.kindSet & masterFlag, action);
        }
    }

    public static final void applyNodeFlags(UiNode thisNode, int flag, int node) {
        // An update (action 0) proceeds only if the node opts in; any other action always
        // proceeds.
        if (node != 0 || thisNode.shouldAutoInvalidate()) {
            // Layout nodes are re-measured, and on removal their coordinator is told the node is
            // gone.
            if ((flag & 2) != 0 && (thisNode instanceof LayoutUiNode)) {
                LayoutInvalidation.invalidateMeasurement((LayoutUiNode) thisNode);
                if (node == 2) {
                    NodeUtils.requireCoordinator(thisNode, 2).onNodeRemoved();
                }
            }
            // Draw and subtree invalidation are skipped on removal, since the node is leaving.
            if ((flag & 128) != 0) {
                if (node != 2) {
                    Track host = NodeUtils.requireLayoutNode(thisNode);
                    host.invalidateDraw();
                }
            }
            if ((4194304 & flag) != 0) {
                if (node != 2) {
                    Track host2 = NodeUtils.requireLayoutNode(thisNode);
                    host2.invalidateSubtree(false);
                }
            }
            if ((flag & 256) != 0 && (thisNode instanceof GlobalPositionUiNode)) {
                // Action 1 raises the position observer count, action 2 lowers it, and 0 leaves it
                // as is.
                if (node != 1) {
                    if (node == 2) {
                        Track ownerSpec = NodeUtils.requireLayoutNode(thisNode);
                        int i = ownerSpec.positionObserverCount;
                        ownerSpec.setPositionObserverCount(i - 1);
                    }
                } else {
                    Track ownerSpec2 = NodeUtils.requireLayoutNode(thisNode);
                    int i2 = ownerSpec2.positionObserverCount;
                    ownerSpec2.setPositionObserverCount(i2 + 1);
                }
                if (node != 2) {
                    Track innerMutator = NodeUtils.requireLayoutNode(thisNode);
                    // A position callback is queued only when observers remain, no measure or
                    // layout is pending and none is already scheduled.
                    boolean shouldAdd = innerMutator.positionObserverCount != 0
                            && !innerMutator.isMeasurePending()
                            && !innerMutator.isLayoutPending()
                            && !innerMutator.positionCallbackScheduled;
                    if (shouldAdd) {
                        AndroidOwnerView host3 = (AndroidOwnerView) LayoutNodes.requireOwner(innerMutator);
                        PositionedDispatcher scope = host3.measureLayoutDelegate.positionDispatcher;
                        // The node is queued only for a positive count, but a measure and layout
                        // pass is requested either way.
                        if (innerMutator.positionObserverCount > 0) {
                            ((ObjectArrayList) scope.pendingNodes).append(innerMutator);
                            innerMutator.positionCallbackScheduled = true;
                        }
                        host3.scheduleMeasureAndLayout(null);
                    }
                }
            }
            if ((flag & 4) != 0 && (thisNode instanceof DrawUiNode)) {
                DrawUiNode capturer = (DrawUiNode) thisNode;
                DrawInvalidation.invalidate(capturer);
            }
            if ((flag & 8) != 0 && (thisNode instanceof SemanticsUiNode)) {
                Track mutator2 = NodeUtils.requireLayoutNode(thisNode);
                mutator2.semanticsDirty = true;
            }
            if ((flag & 64) != 0 && (thisNode instanceof ParentDataUiNode)) {
                ParentDataUiNode semanticsNode = (ParentDataUiNode) thisNode;
                LayoutDelegate semanticsScope = NodeUtils.requireLayoutNode(semanticsNode).layoutDelegate;
                // Parent data is marked dirty for the measure pass and also for the lookahead pass
                // when one exists.
                semanticsScope.measurePassDelegate.parentDataDirty = true;
                LookaheadPassDelegate actionChild = semanticsScope.lookaheadPassDelegate;
                LookaheadPassDelegate nullCheckChild = actionChild != null ? actionChild : null;
                if (nullCheckChild != null) {
                    nullCheckChild.parentDataDirty = true;
                }
            }
            if ((flag & 2048) != 0 && (thisNode instanceof FocusPropertiesUiNode)) {
                FocusPropertiesUiNode handler = (FocusPropertiesUiNode) thisNode;
                // The static probe value is cleared first, so a non-null value afterwards means
                // applyFocusProperties set it during this call.
                FocusPropertyProbe.lastValue = null;
                handler.applyFocusProperties(FocusPropertyProbe.INSTANCE);
                if (FocusPropertyProbe.lastValue != null) {
                    UiNode thisHandler = (UiNode) handler;
                    if (!thisHandler.node.isAttached) {
                        Assert.throwIllegalState("visitChildren called on an unattached node");
                    }
                    // Depth-first walk with an explicit stack starting at 16 slots, popping from
                    // the end.
                    UiNode[] buffer = new UiNode[16];
                    ObjectArrayList diffCalculator = new ObjectArrayList(buffer);
                    UiNode firstChildElement = thisHandler.node;
                    UiNode child = firstChildElement.child;
                    if (child == null) {
                        NodeUtils.addChildren(diffCalculator, firstChildElement);
                    } else {
                        diffCalculator.append(child);
                    }
                    while (diffCalculator.size != 0) {
                        int lastIndex = diffCalculator.size - 1;
                        UiNode putOp = (UiNode) diffCalculator.removeAt(lastIndex);
                        // A branch whose aggregate lacks bit 0x400 is searched through its
                        // children; otherwise its chain is walked to the first node with that bit,
                        // which is handled and ends that branch.
                        if ((putOp.aggregateChildKindSet & 0x400) == 0) {
                            NodeUtils.addChildren(diffCalculator, putOp);
                        } else {
                            for (UiNode children = putOp; children != null; children = children.child) {
                                if ((children.kindSet & 0x400) != 0) {
                                    ObjectArrayList diffCalculator2 = null;
                                    while (children != null) {
                                        if (children instanceof FocusTargetUiNode) {
                                            FocusTargetUiNode focusTarget = (FocusTargetUiNode) children;
                                            FocusOwnerImpl focusOwner = (FocusOwnerImpl) ((AndroidOwnerView) NodeUtils.requireOwner(focusTarget))
                                                    .getFocusOwner();
                                            FocusInvalidationManager focusState = focusOwner.invalidationManager;
                                            // Each focus target is added to the manager's set, and
                                            // invalidation is scheduled only when it was not there
                                            // already.
                                            boolean isFocused = focusState.focusTargetNodes.add(focusTarget);
                                            if (isFocused) {
                                                focusState.scheduleInvalidation();
                                            }
                                        } else if ((children.kindSet & 0x400) != 0
                                                && (children instanceof DelegatingUiNode)) {
                                            // A delegating node with exactly one matching delegate
                                            // continues with that delegate inline; with more, all
                                            // of them go on a second stack and are handled one by
                                            // one.
                                            UiNode delegate = ((DelegatingUiNode) children).firstDelegate;
                                            int delegateCount = 0;
                                            while (delegate != null) {
                                                if ((delegate.kindSet & 0x400) != 0) {
                                                    delegateCount++;
                                                    if (delegateCount != 1) {
                                                        if (diffCalculator2 == null) {
                                                            UiNode[] buffer2 = new UiNode[16];
                                                            diffCalculator2 = new ObjectArrayList(
                                                                    buffer2);
                                                        }
                                                        if (children != null) {
                                                            diffCalculator2.append(children);
                                                            children = null;
                                                        }
                                                        diffCalculator2.append(delegate);
                                                    } else {
                                                        children = delegate;
                                                    }
                                                }
                                                delegate = delegate.child;
                                            }
                                            if (delegateCount == 1) {
                                                continue;
                                            }
                                        }
                                        // Takes the next pending delegate, and null ends the inner
                                        // loop.
                                        children = NodeUtils.popOrNull(diffCalculator2);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if ((flag & 4096) != 0) {
                if (thisNode instanceof FocusEventUiNode) {
                    FocusEventUiNode focusProps = (FocusEventUiNode) thisNode;
                    AndroidOwnerView owner = (AndroidOwnerView) NodeUtils.requireOwner(focusProps);
                    FocusInvalidationManager focusState2 = ((FocusOwnerImpl) owner.getFocusOwner()).invalidationManager;
                    // Adding a node already in the set does not schedule another invalidation.
                    if (focusState2.focusEventNodes.add(focusProps)) {
                        focusState2.scheduleInvalidation();
                    }
                }
            }
            if ((2097152 & flag) != 0 && (thisNode instanceof DetachAwareUiNode)) {
                // The detach callback runs only on removal.
                if (node == 2) {
                    DetachAwareUiNode traversableModifier = (DetachAwareUiNode) thisNode;
                    traversableModifier.onDetached();
                }
            }
        }
    }

    public static final void autoInvalidateNode(UiNode node) {
        if (!node.isAttached) {
            Assert.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        // Mask -1 passes every bit with action 0, so nothing happens unless the node opts in to
        // auto invalidation.
        propagateFlags(node, -1, 0);
    }

    public static final int calculateKindFlags(UiElement type) {
        // Every element gets bit 1, and draw elements get 5, which is 1 | 4.
        int i = type instanceof DrawElement ? 5 : 1;
        if (type instanceof SemanticsElement) {
            i |= 8;
        }
        if (type instanceof ViewInputHolder) {
            i |= 16;
        }
        if (type instanceof LocalElement) {
            i |= 32;
        }
        if (type instanceof Provider3) {
            i |= 64;
        }
        if (type instanceof SoftKeyboardUiNode) {
            i |= 0x80000;
        }
        return i;
    }

    public static final int getKindFlags(UiNode node) {
        int flags = node.kindSet;
        // A non-zero kindSet has already been computed and is returned as is.
        if (flags != 0) {
            return flags;
        }
        Class clazz = node.getClass();
        IntValueMap registry = kindCache;
        int registeredKind = registry.indexOf(clazz);
        if (registeredKind >= 0) {
            return registry.values[registeredKind];
        }
        // Layout nodes start at 3, which is 1 | 2; a non-layout node that draws and has semantics
        // ends at 1 | 4 | 8 = 13.
        int i = node instanceof LayoutUiNode ? 3 : 1;
        if (node instanceof DrawUiNode) {
            i |= 4;
        }
        if (node instanceof SemanticsUiNode) {
            i |= 8;
        }
        if (node instanceof PointerInputUiNode) {
            i |= 16;
        }
        if (node instanceof LocalUiNode) {
            i |= 32;
        }
        if (node instanceof ParentDataUiNode) {
            i |= 64;
        }
        // Only the first match of these three applies: layer nodes get 4194304, layout-aware nodes
        // get 4194432 (4194304 | 128), and position-aware nodes get 128.
        if (node instanceof LayerUiNode) {
            i |= 4194304;
        } else if (node instanceof LayoutAwareUiNode) {
            i |= 4194432;
        } else if (node instanceof PositionAwareUiNode) {
            i |= 128;
        }
        if (node instanceof GlobalPositionUiNode) {
            i |= 256;
        }
        if (node instanceof FocusTargetUiNode) {
            i |= 1024;
        }
        if (node instanceof FocusPropertiesUiNode) {
            i |= 2048;
        }
        if (node instanceof FocusEventUiNode) {
            i |= 4096;
        }
        if (node instanceof KeyEventUiNode) {
            i |= 8192;
        }
        if (node instanceof FocusKeyHandler) {
            i |= 16384;
        }
        if (node instanceof RotaryUiNode) {
            i |= 32768;
        }
        if (node instanceof ResultProvider) {
            i |= 262144;
        }
        if (node instanceof SoftKeyboardUiNode) {
            i |= 524288;
        }
        // Focus targets carry both 1024 and 1048576.
        if (node instanceof FocusTargetUiNode) {
            i |= 1048576;
        }
        if (node instanceof DetachAwareUiNode) {
            i |= 2097152;
        }
        if (node instanceof TraversalUiNode) {
            i |= 8388608;
        }
        // Cached by class, so later nodes of the same class skip the instanceof checks; the node's
        // own kindSet is not written here.
        registry.put(i, clazz);
        return i;
    }

    public static final int getAggregateKindFlags(UiNode thisNode) {
        // The union of the node's own bits and, recursively, those of all its delegates.
        if (thisNode instanceof DelegatingUiNode) {
            int flags = ((DelegatingUiNode) thisNode).selfKindSet;
            UiNode child = ((DelegatingUiNode) thisNode).firstDelegate;
            while (child != null) {
                flags |= getAggregateKindFlags(child);
                child = child.child;
            }
            return flags;
        }
        return getKindFlags(thisNode);
    }

    public static final boolean isInvalidating(int flags) {
        // True when either 128 or 4194304 is set: 4194432 gives true, 256 gives false.
        boolean show = (flags & 128) != 0;
        boolean keep = (flags & 4194304) != 0;
        return show | keep;
    }
}
