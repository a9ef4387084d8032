/*
 * A package-private class with no members, so only code in this package can name it.
 */
package amazon.speech.simclient;

class TtsPrewarmTracker {
}
