package unnamed;

/**
 * A node of the modifier chain (InputBase) that others can find by type and read a result from.
 */
public interface ResultProvider extends InputBase {
    Object getResult();
}
