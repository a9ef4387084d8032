/*
 * Abstract base that combines ValueSupplier with Serializable and adds no members.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableSupplier implements ValueSupplier, Serializable {
}
