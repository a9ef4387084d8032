package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Empty abstract layer that adds no members to ViewModel.
 */
public abstract class BaseStateHolder extends ViewModel {
}
