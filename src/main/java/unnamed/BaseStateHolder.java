package unnamed;

/**
 * Empty abstract layer that adds no members to BaseViewModel.
 */
public abstract class BaseStateHolder extends BaseViewModel {
}
