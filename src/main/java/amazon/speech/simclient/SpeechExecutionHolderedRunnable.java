/*
 * An abstract Runnable base that holds only a private final lock object, leaving run to
 * subclasses.
 */
package amazon.speech.simclient;

public abstract class SpeechExecutionHolderedRunnable implements Runnable {
    /**
     * Lock object.
     */
    private final Object mLock = new Object();
}
