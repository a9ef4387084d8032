/*
 * Three outcomes that modification result strings are parsed into by name.
 */
package amazon.speech.simclient.focus;

public enum FocusModificationResult {
    SUCCESS,
    FAIL_NOT_ALLOWED,
    FAIL_INTERNAL_ERROR;
}
