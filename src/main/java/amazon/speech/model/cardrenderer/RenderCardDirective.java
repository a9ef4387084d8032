package amazon.speech.model.cardrenderer;

/**
 * Card-rendering directive type that adds nothing to CardRendererDirective.
 */
public class RenderCardDirective extends CardRendererDirective {
}
