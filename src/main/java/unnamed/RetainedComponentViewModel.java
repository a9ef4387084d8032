package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The activity's ViewModel-store entry that keeps the retained component and its extras holder
 * across configuration changes.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final RetainedComponentImpl component;
    public final ExtrasHolder extrasHolder;

    public RetainedComponentViewModel(RetainedComponentImpl component) {
        this.component = component;
        this.extrasHolder = component.extrasHolder;
    }
}
