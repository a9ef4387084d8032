package unnamed;

/**
 * Applies an animation frame's delta through a spring and answers how much of it was consumed.
 */
public interface SpringDriver {
    float applyDelta(SpringState state, float delta);
}
