package unnamed;

/**
 * Adds a single result accessor to BaseResult.
 */
public interface ResultProvider extends BaseResult {
    Object getResult();
}
