package unnamed;

/**
 * One activity's component: the application graph and the retained component that outlives
 * configuration changes.
 */
public final class ActivityComponentImpl implements ComponentProvider {
    public final AppComponentImpl graph;
    public final RetainedComponentImpl retained;

    public ActivityComponentImpl(AppComponentImpl graph, RetainedComponentImpl retained) {
        this.graph = graph;
        this.retained = retained;
    }
}
