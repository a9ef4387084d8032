package unnamed;

/** The float components an animation runs on (one to four of them, by the animated type). */
public abstract class AnimationVector {
    public abstract float get(int index);

    public abstract void set(int index, float value);

    public abstract int size();

    /** A vector of the same size with every component 0. */
    public abstract AnimationVector newVector();
}
