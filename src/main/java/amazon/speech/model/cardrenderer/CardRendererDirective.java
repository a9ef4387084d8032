package amazon.speech.model.cardrenderer;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class CardRendererDirective extends Directive {
}
