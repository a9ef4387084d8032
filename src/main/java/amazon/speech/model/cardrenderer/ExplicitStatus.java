package amazon.speech.model.cardrenderer;

/**
 * Whether lyrics hold explicit words. LyricsInfo parcels the ordinal.
 */
public enum ExplicitStatus {
    EXPLICIT,
    NOT_EXPLICIT
}
