package unnamed;

import java.io.Serializable;

public final class SerializationProbe {
    static {
        // Evaluated once, when this class is first initialised: whether the memoised supplier of the
        // default factory (SupplierFactory kind 0) may be serialised.
        boolean isSerializable = (Object) new SupplierFactory(0) instanceof Serializable;
    }
}
