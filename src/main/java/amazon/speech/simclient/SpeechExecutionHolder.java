/*
 * Groups two nested speech-execution tasks that share the class-wide logTag built for the SIM
 * module. One is a Callable whose call logs a skipped prewarm wait; the other is a Runnable whose
 * run has no body.
 */
package amazon.speech.simclient;

import amazon.speech.util.DebugUtil;

import android.util.Log;

import java.util.concurrent.Callable;

public class SpeechExecutionHolder {
    //region logging
    private static final String logTag = DebugUtil.getTag(DebugUtil.Module.SIM, SpeechExecutionHolder.class);
    //endregion

    static class EstablishConnectionCallable implements Callable {
        @Override
        public final Object call() {
            Log.i(logTag, "Skipped wait for prewarm.");
            throw null;
        }

        EstablishConnectionCallable() {
            throw null;
        }
    }

    /**
     * The run body is empty, so scheduling this runnable performs no work.
     */
    static class CleanupRunnable implements Runnable {
        @Override
        public final void run() {
        }
    }
}
