/*
 * Declares an empty final class that cannot be subclassed.
 */
package amazon.speech.simclient.focus;

public final class AlexaFocusBinding {
}
