package amazon.speech.model.cardrenderer;

/**
 * Base of the player-info transport layouts; each layout compares and hashes its own fields.
 */
public abstract class TransportLayout {
}
