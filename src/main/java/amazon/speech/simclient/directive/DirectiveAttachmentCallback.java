/*
 * Empty callback interface with no methods, declared in the directive package.
 */
package amazon.speech.simclient.directive;

public interface DirectiveAttachmentCallback {

}
