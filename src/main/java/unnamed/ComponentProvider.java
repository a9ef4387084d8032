package unnamed;

/**
 * What an activity's generatedComponent() hands out: the activity component (ActivityComponentImpl),
 * through which the initializer reaches the application graph.
 */
public interface ComponentProvider {
}
