package unnamed;

/**
 * What the now playing content area shows; DefaultState2 is its default.
 */
public abstract class ContentState {
}
