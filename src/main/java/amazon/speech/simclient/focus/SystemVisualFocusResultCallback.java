/*
 * Declares a public interface that has no methods of its own.
 */
package amazon.speech.simclient.focus;

public interface SystemVisualFocusResultCallback {
}
