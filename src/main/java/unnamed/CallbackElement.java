/*
 * Forwards focus changes to a stored function. Two elements with equal callbacks count as equal
 * and hash alike, so the callback alone decides whether one element can stand in for another.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/** Hands each focus change of its node's focus target to callback (Modifier.onFocusChanged). */
public final class CallbackElement implements Modifier, FocusChangeListener {
    public final Function1 callback;

    public CallbackElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onFocusChanged(FocusState focusState) {
        callback.invoke(focusState);
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals also lets a null callback match another null one.
        return other instanceof CallbackElement && Objects.equals(((CallbackElement) other).callback, callback);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(callback);
    }
}
