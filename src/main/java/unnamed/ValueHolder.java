/*
 * Mutable box holding a single object in a public field.
 */
package unnamed;

public final class ValueHolder {
	public Object value;
}
