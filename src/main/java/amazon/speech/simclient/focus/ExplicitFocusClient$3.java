/*
 * A focus-changed callback stub that adds nothing to IFocusChangedCallback.Stub.
 */
package amazon.speech.simclient.focus;

class ExplicitFocusClient$3 extends IFocusChangedCallback.Stub {
}
