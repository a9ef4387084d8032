package unnamed;

/**
 * Holds the current binding of a view model to its source, null when none is active.
 */
public final class BindingHolder {
    public Binding binding;
}
