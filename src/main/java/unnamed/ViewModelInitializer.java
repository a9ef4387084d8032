package unnamed;

/**
 * Sets a view model up for a binding.
 */
public interface ViewModelInitializer {
}
