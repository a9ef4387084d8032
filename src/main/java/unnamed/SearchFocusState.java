package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Focus state of the search field, shared by its view and the composables around it: whether the
 * field has focus, whether the keyboard shows, whether back should only close the keyboard, and the
 * action that clears the query.
 */
public final class SearchFocusState {
    public final MutableValue focused = new MutableValue(Boolean.FALSE);
    public final MutableValue visibleState = new MutableValue(Boolean.FALSE);
    public final MutableValue closeOnBack = new MutableValue(Boolean.FALSE);
    public Function0 clearAction;

    public final void setFocused(boolean focused) {
        this.focused.setValue(Boolean.valueOf(focused));
    }
}
