package amazon.speech.model.speechsynthesizer;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class SpeechSynthesizerDirective extends Directive {
}
