package unnamed;

/**
 * The focus state of a focus target: it holds focus (Active, or Captured when it keeps it), one
 * of its children does (ActiveParent), or neither (Inactive).
 */
public enum FocusState implements androidx.compose.ui.focus.FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    @Override
    public final boolean isFocused() {
        return this == Active || this == Captured;
    }

    /** True when this node or one of its children holds the focus. */
    public final boolean hasFocus() {
        return this != Inactive;
    }

    @Override
    public final boolean getHasFocus() {
        return hasFocus();
    }

    @Override
    public final boolean isCaptured() {
        return this == Captured;
    }
}
