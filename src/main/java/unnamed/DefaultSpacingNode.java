/*
 * Layout node that keeps a LabelProvider and answers getResult with one shared static
 * DummyMediaDrm.
 */
package unnamed;

public final class DefaultSpacingNode extends LayoutNode implements ResultProvider {
    public static final DummyMediaDrm DEFAULT_ITEM_COUNT = new DummyMediaDrm(10);
    public final LabelProvider source;

    public DefaultSpacingNode(LabelProvider flow) {
        this.source = flow;
    }

    public final Object getResult() {
        // The same instance is returned on every call and by every node.
        return DEFAULT_ITEM_COUNT;
    }
}
