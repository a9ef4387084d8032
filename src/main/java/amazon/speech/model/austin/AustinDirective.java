/*
 * Directive type whose static initializer builds a set of three supported directive names when the
 * class is loaded.
 */
package amazon.speech.model.austin;

import amazon.speech.model.Directive;

import java.util.HashSet;

public class AustinDirective extends Directive {
  static {
    HashSet<String> supportedDirectives = new HashSet<String>();
    supportedDirectives.add("Alexa.AustinServerController.Pair");
    supportedDirectives.add("Alexa.AustinServerController.Unpair");
    supportedDirectives.add("Alexa.AustinServerController.Refresh");
  }
}
