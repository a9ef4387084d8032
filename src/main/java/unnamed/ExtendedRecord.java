/*
 * Mutable record pairing a TouchSample header with a long position.
 */
package unnamed;

public final class ExtendedRecord extends Functions {

	public TouchSample header;
	public long position;

}
