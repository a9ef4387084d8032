package unnamed;

/** What a ValueMapper of kind 12 acts on: it performs the action with the given code. */
public interface ActionTarget {
    void perform(int action);
}
