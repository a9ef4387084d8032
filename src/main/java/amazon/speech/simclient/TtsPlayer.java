/*
 * Declares a public class implementing ITtsPlayer that adds no members of its own.
 */
package amazon.speech.simclient;

public class TtsPlayer implements ITtsPlayer {
}
