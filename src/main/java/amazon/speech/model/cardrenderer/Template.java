package amazon.speech.model.cardrenderer;

/**
 * Base of the card templates; each template compares and hashes its own fields.
 */
public abstract class Template {
}
