/*
 * Declares no members; it is a separate class from the model Payload that DirectiveParser builds.
 */
package amazon.speech.tts.internal;

public class Payload {
}
