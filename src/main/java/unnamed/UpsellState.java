package unnamed;

/**
 * Overlay state: the upsell overlay is open over Now Playing. One shared instance; the class adds no fields.
 */
public final class UpsellState extends UiState {
    public static final UpsellState INSTANCE = new UpsellState();
}
