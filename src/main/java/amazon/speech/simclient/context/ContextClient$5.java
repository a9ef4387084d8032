/*
 * Package-private Runnable task with a no-argument constructor and run method.
 */
package amazon.speech.simclient.context;

class ContextClient$5 implements Runnable {
    ContextClient$5() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
