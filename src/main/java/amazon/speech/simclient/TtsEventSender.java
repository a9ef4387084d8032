/*
 * Holds five private inner Runnable classes, named for URI connection established and started,
 * speech started, speech completed and speech error events. Each run body is empty, so posting any
 * of them does nothing. Being non-static inner classes, every instance is bound to an enclosing
 * TtsEventSender and can only be created through one.
 */
package amazon.speech.simclient;

public class TtsEventSender {
    /**
     * A non-static inner class, so construction needs an enclosing TtsEventSender instance, and
     * the class is visible only inside TtsEventSender.
     */
    private class UriConnectionEstablishedRunnable implements Runnable {
        UriConnectionEstablishedRunnable() {
            throw null;
        }

        @Override
        public final void run() {
        }
    }

    private class UriConnectionStartedRunnable implements Runnable {
        UriConnectionStartedRunnable() {
            throw null;
        }

        @Override
        public final void run() {
        }
    }

    private class SpeechStartedRunnable implements Runnable {
        SpeechStartedRunnable() {
            throw null;
        }

        @Override
        public final void run() {
        }
    }

    private class SpeechCompletedRunnable implements Runnable {
        SpeechCompletedRunnable() {
            throw null;
        }

        @Override
        public final void run() {
        }
    }

    private class SpeechErrorRunnable implements Runnable {
        SpeechErrorRunnable() {
            throw null;
        }

        @Override
        public final void run() {
        }
    }
}
