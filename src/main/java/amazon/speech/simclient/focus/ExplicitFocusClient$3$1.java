/*
 * A Runnable whose constructor and run method each throw NullPointerException on every call.
 */
package amazon.speech.simclient.focus;

class ExplicitFocusClient$3$1 implements Runnable {
    ExplicitFocusClient$3$1() {
        throw new NullPointerException();
    }

    @Override
    public final void run() {
        throw new NullPointerException();
    }
}
