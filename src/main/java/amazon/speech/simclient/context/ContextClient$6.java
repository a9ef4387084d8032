/*
 * Package-private Runnable task with a no-argument constructor and run method.
 */
package amazon.speech.simclient.context;

class ContextClient$6 implements Runnable {
    ContextClient$6() {
    }

    @Override
    public final void run() {
        throw null;
    }
}
