package unnamed;

/**
 * What a Registry hands back for one registered entry: remove() takes the entry out again.
 */
public interface Registration {
    void remove();
}
