package unnamed;

/**
 * A node told about the focus state of the targets under it.
 */
public interface FocusEventNode {
    void onFocusEvent(FocusState state);
}
