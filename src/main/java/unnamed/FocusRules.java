package unnamed;


/**
 * Where focus goes in a group: by default, on entering, and at its first and last items.
 */
public final class FocusRules {
    public FocusRequester defaultTarget = FocusRequester.Companion.getDefault();
    public FocusRequester enter = FocusRequester.Companion.getDefault();
    public FocusRequester first = FocusRequester.Companion.getDefault();
    public FocusRequester last = FocusRequester.Companion.getDefault();

    public final void setDefault(FocusRequester target) {
        this.defaultTarget = target;
    }

    public final void setEnter(FocusRequester target) {
        this.enter = target;
    }

    public final void setFirst(FocusRequester target) {
        this.first = target;
    }

    public final void setLast(FocusRequester target) {
        this.last = target;
    }
}
