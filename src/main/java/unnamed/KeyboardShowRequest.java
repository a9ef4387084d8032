package unnamed;

/**
 * A pending request to show the soft keyboard for a search field: the check that must still hold,
 * the field it is for, and the action that shows it (run once the field's window has the focus
 * and the keyboard is not up yet).
 */
public final class KeyboardShowRequest {
    public Object condition;
    public Object target;
    public Object action;
}
