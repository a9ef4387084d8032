package amazon.speech.model.speechrecognizer;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class SpeechRecognizerDirective extends Directive {
}
