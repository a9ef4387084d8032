/*
 * Two constants, CLEAR_FOCUS and RELEASE_FOCUS, with no fields or methods.
 */
package amazon.speech.simclient.focus;

public enum UnbindBehavior {
    CLEAR_FOCUS,
    RELEASE_FOCUS;
}
