/*
 * Declares a card template type that adds nothing to Template.
 */
package amazon.speech.model.cardrenderer;

public class CardTemplate extends Template {}
