package unnamed;

/** The node a ModifierElement makes; it stays with the layout across recompositions. */
public abstract class ModifierNodeBase {
    /** Set when the node must be drawn again; cleared by the drawing pass. */
    public boolean needsRedraw;

    /** Set when the node must be measured again; cleared by the measuring pass. */
    public boolean needsRemeasure;

    /** The layout whose modifier chain made the node. */
    public LayoutTreeNode layoutNode;

    /** Called when the node is attached to its layout; by default nothing happens. */
    public void onAttach() {
    }

    /** Called when the node is detached from its layout; by default nothing happens. */
    public void onDetach() {
    }
}
