/*
 * Runs sendWithRetry with retry number and maxRetries both 0, which is its single-attempt branch.
 */
package amazon.speech.simclient.directive;

class ResponseEventUtils$1 implements Runnable {
    @Override
    public final void run() {
        ResponseEventUtils.sendWithRetry(0, 0,
                0, null, null, null,
                null);
    }
}
