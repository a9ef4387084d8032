/*
 * An empty final subclass that adds nothing to ModCountIterator.
 */
package unnamed;

public final class PlaceholderSpacer extends ModCountIterator {
}
