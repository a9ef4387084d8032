/*
 * Declares a Directive subtype for device audio control that adds no fields or behavior.
 */
package amazon.speech.model.audiocontrol;

import amazon.speech.model.Directive;

public class DeviceAudioControlDirective extends Directive {}
