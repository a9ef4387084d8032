package unnamed;

/**
 * Something whose gain is updated by a step.
 */
public interface GainTarget {
    void update(int step);
}
