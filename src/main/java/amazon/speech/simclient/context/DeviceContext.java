/*
 * DeviceContext returns false from equals for null or any non-DeviceContext object. Its hashCode
 * hashes five nulls, so every instance gets the same hash. PublishState holds three ordered
 * constants.
 */
package amazon.speech.simclient.context;

import java.util.Objects;

public class DeviceContext {
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof DeviceContext)) {
            DeviceContext deviceContext = (DeviceContext) obj;
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash over five null values always yields the same constant.
        return Objects.hash(null, null, null, null, null);
    }

    @Override
    public final String toString() {
        throw null;
    }

    public enum PublishState {
        UNPUBLISHED,
        PENDING,
        PUBLISHED
    }
}
