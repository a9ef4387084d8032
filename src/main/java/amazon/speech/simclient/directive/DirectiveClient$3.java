/*
 * Binder stub for the attachment callback, with nothing overridden here.
 */
package amazon.speech.simclient.directive;

class DirectiveClient$3 extends IAttachmentCallback.Stub {
}
