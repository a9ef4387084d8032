/*
 * Stateless UiState singleton, shared through INSTANCE.
 */
package unnamed;

public final class DefaultState extends UiState {
    public static final DefaultState INSTANCE = new DefaultState();
}
