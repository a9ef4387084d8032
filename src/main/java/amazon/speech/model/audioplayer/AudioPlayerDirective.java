package amazon.speech.model.audioplayer;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class AudioPlayerDirective extends Directive {
}
