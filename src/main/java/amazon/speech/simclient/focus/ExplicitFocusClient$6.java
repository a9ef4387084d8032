/*
 * A Runnable whose constructor and run method each throw NullPointerException on every call.
 */
package amazon.speech.simclient.focus;

class ExplicitFocusClient$6 implements Runnable {
    ExplicitFocusClient$6() {
        throw new NullPointerException();
    }

    @Override
    public final void run() {
        throw new NullPointerException();
    }
}
