package amazon.speech.model.bluetooth;

import amazon.speech.model.Directive;

/**
 * Base of this namespace's directives.
 */
public class BluetoothDirective extends Directive {
}
