package unnamed;

/**
 * What a view model is bound to.
 */
public interface BindingSource {
}
