/*
 * Base for nodes that hold children, copy themselves and test a ChainInput for acceptance or
 * rejection.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChainNode {
    public ArrayList children;

    public abstract ChainNode copy();
    public abstract boolean rejects(ChainInput input);
    public abstract boolean accepts(ChainInput input);
}
