/*
 * Runnable declared in the directive package for posting work.
 */
package amazon.speech.simclient.directive;

class DirectiveClient$4 implements Runnable {
    DirectiveClient$4() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
