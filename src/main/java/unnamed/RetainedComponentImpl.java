package unnamed;

/**
 * The activity-retained component, kept in the activity's ViewModel store
 * (RetainedComponentViewModel) so one instance serves every recreation of the activity.
 */
public final class RetainedComponentImpl {
    public final AppComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent = this;
    public final ExtrasHolder extrasHolder;

    public RetainedComponentImpl(AppComponentImpl singletonComponent, ExtrasHolder extrasHolder) {
        this.singletonComponent = singletonComponent;
        this.extrasHolder = extrasHolder;
    }
}
