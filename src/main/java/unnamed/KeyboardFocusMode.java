/*
 * Lists three keyboard focus modes; no behavior is attached here.
 */
package unnamed;

public enum KeyboardFocusMode {
    KEEP,
    FOCUS_FIELD,
    RAISE_KEYBOARD;
}
