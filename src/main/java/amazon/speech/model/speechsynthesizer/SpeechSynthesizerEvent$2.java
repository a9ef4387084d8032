package amazon.speech.model.speechsynthesizer;

import amazon.speech.model.Payload;

/**
 * The payload sent along with this event, containing the
 * information passed back by the device.
 * 
 * 
 * 
 * 
 * 
 * 
 * The payload sent along with this event, containing the
 * information passed back by the device.
 */
class SpeechSynthesizerEvent$2 extends Payload {
}
