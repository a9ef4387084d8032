/*
 * Copies soft-keyboard visibility changes from a SearchEditText into the closeOnBack value of a
 * SearchFocusState, checking on every global layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class GlobalLayoutSync implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SearchEditText state;
    public final MutableValue stateDelegate;

    public GlobalLayoutSync(SearchEditText searchEditText, MutableValue mutableValue) {
        this.state = searchEditText;
        this.stateDelegate = mutableValue;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The first known visibility is only recorded. Later passes write closeOnBack only when
        // visibility differs from the last recorded value, and a null reading changes nothing.
        SearchEditText searchEditText = this.state;
        Boolean isKeyboardVisible = CoroutineLauncher.isKeyboardVisible(searchEditText);
        if (isKeyboardVisible == null) {
            return;
        }
        Boolean bool = searchEditText.focusState;
        if (bool != null && !isKeyboardVisible.equals(bool)) {
            ((SearchFocusState) this.stateDelegate.getValue()).closeOnBack.setValue(isKeyboardVisible);
        }
        searchEditText.focusState = isKeyboardVisible;
    }
}
