/*
 * Declares a Directive subtype for the audio controller with no members of its own.
 */
package amazon.speech.model.audiocontrol;

import amazon.speech.model.Directive;

public class AudioControllerDirective extends Directive {}
