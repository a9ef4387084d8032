package unnamed;

/**
 * The side panel Now Playing offers, as the control facts give it to the core: the info panel or
 * the lyrics panel. Declaration order fixes each ordinal.
 */
public enum PanelKind {
    INFO, LYRICS,
}
