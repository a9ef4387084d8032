package unnamed;

/** A text laid out in lines (DispatchTask6 kind 11 finds the offsets of a line in it). */
public final class TextLayoutState {
    public final android.text.Layout layout;

    public TextLayoutState(android.text.Layout layout) {
        this.layout = layout;
    }
}
