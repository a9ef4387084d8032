/*
 * Declares a navigation directive that adds nothing to ApplicationManagerDirective.
 */
package amazon.speech.model.applicationmanager;

public class NavigationDirective extends ApplicationManagerDirective {}
