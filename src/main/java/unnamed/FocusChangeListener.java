package unnamed;

import androidx.compose.ui.focus.FocusState;

/** A node told of every focus change of its focus target. */
public interface FocusChangeListener {
    void onFocusChanged(FocusState focusState);
}
