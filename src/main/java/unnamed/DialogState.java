package unnamed;

/**
 * Overlay state: the device picker dialog is open over Now Playing. One shared instance; the class adds no fields.
 */
public final class DialogState extends UiState {
    public static final DialogState INSTANCE = new DialogState();
}
