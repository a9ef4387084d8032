package amazon.speech.model.applicationmanager;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class ApplicationManagerDirective extends Directive {
}
