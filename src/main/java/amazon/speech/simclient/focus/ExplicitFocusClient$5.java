/*
 * A Runnable whose run method throws NullPointerException on every call.
 */
package amazon.speech.simclient.focus;

class ExplicitFocusClient$5 implements Runnable {
    @Override
    public final void run() {
        throw new NullPointerException();
    }
}
