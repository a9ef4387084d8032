package unnamed;

/**
 * The kind of action a BI click event reports (the core's enum; the Now Playing click events pass it,
 * OptionalEnumConverter writes it as an optional variant index).
 */
public enum BiActionType {
    PLAY,
    LAUNCH
}
