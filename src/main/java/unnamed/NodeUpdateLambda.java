/*
 * Applies one of three updates, picked by mode, to a layout node factory using a shared
 * NodeHolder. Mode 0 binds the factory's node state to the holder and syncs its key, mode 1 stores
 * a composition context in that state, and any other mode installs a measure policy built from it.
 * holder.nodeState is assigned only in mode 0 here; the other modes reach the state through
 * requireState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeUpdateLambda implements Function2
{
    public final int mode;
    public final NodeHolder holder;
    
    public NodeUpdateLambda(final NodeHolder holder, final int mode) {
        this.mode = mode;
        this.holder = holder;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final Unit a = Unit.INSTANCE;
        final NodeHolder holder = this.holder;
        switch (mode) {
            case 0: {
                final NodeKey root = holder.key;
                final LayoutNodeFactory layoutNodeFactory = (LayoutNodeFactory)o;
                final NodeHolder nodeHolder = (NodeHolder)o2;
                LayoutNodeState state = layoutNodeFactory.nodeState;
                // The state is created once per factory and reused on later calls, so every holder
                // bound to this factory shares the same state object.
                if (state == null) {
                    state = new LayoutNodeState(layoutNodeFactory, root);
                    layoutNodeFactory.nodeState = state;
                }
                holder.nodeState = state;
                // Slots are reset on every mode 0 call, even when the state already existed.
                holder.requireState().resetSlots();
                final LayoutNodeState current = holder.requireState();
                // Invalidation and the remeasure request happen only when the key actually
                // changes; an identical key leaves layout untouched.
                if (current.nodeKey != root) {
                    current.nodeKey = root;
                    current.invalidate(false);
                    LayoutNodeFactory.requestRemeasure(current.root, false, 7);
                }
                return a;
            }
            case 1: {
                final LayoutNodeFactory layoutNodeFactory = (LayoutNodeFactory)o;
                final ComposerContext componentContext = (ComposerContext)o2;
                holder.requireState().compositionContext = componentContext;
                return a;
            }
            // Reached for every mode other than 0 and 1; the second argument is the content
            // function passed into the measure policy.
            default: {
                final LayoutNodeFactory layoutNodeFactory = (LayoutNodeFactory)o;
                final Function2 delegate = (Function2)o2;
                final LayoutNodeState state = holder.requireState();
                final String slotName = state.slotName;
                // The slot name is read from the state at this moment and passed in together with
                // the state and the delegate.
                layoutNodeFactory.setMeasurePolicy(new ChildAttach(state, delegate, slotName));
                return a;
            }
        }
    }
}
