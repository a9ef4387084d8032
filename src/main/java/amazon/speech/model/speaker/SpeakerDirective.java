package amazon.speech.model.speaker;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class SpeakerDirective extends Directive {
}
