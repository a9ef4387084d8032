package unnamed;

import java.io.Serializable;

public final class SerializationProbe {
    static {
        // Evaluated once, when this class is first initialised.
        boolean isSerializable = (Object) new u10(0) instanceof Serializable;
    }
}
