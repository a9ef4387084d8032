package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The node of a clickable element with a second action (a long press): TaskDispatcher kind 9 runs
 * that action, if any.
 */
public class ActionNode extends ModifierNodeBase {
    public Function0 endHandler;
}
