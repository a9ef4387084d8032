package unnamed;

/**
 * Makes the node's focusable children one focus group: focus moves into and out of the group as a
 * whole, and the node itself takes no focus.
 */
public final class FocusGroupElement implements Modifier {
    public static final FocusGroupElement INSTANCE = new FocusGroupElement();

    private FocusGroupElement() {
    }
}
