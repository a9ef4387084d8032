package unnamed;

/** A state value read in composition (State): reading it ties the reading group to it. */
public interface IntStateRef {
    Object getValue();
}
