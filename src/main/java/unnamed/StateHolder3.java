/*
 * Wraps a single Function3 as an Expression on an AudioHomeUiUtils base.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class StateHolder3 extends AudioHomeUiUtils implements Expression {
    public final Function3 state;

    public StateHolder3(Function3 state) {
        this.state = state;
    }
}
