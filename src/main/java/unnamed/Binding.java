package unnamed;

/**
 * One active binding: its source, how the view model was set up for it, and what it releases.
 */
public final class Binding {
    public final BindingSource source;
    public final ViewModelInitializer initializer;
    public final DisposeTarget disposeTarget;

    public Binding(BindingSource source, ViewModelInitializer initializer, DisposeTarget disposeTarget) {
        this.source = source;
        this.initializer = initializer;
        this.disposeTarget = disposeTarget;
    }
}
