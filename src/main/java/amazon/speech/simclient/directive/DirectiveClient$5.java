/*
 * Runnable declared in the directive package for posting work.
 */
package amazon.speech.simclient.directive;

class DirectiveClient$5 implements Runnable {
    DirectiveClient$5() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
