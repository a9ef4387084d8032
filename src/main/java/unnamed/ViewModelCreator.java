package unnamed;

/**
 * Makes the view model of the given class for an owner (MultiTypeHolder's activity kind builds it
 * through the activity's component).
 */
public interface ViewModelCreator {
    BaseViewModel createViewModel(Class viewModelClass, ViewModelOwner state);
}
