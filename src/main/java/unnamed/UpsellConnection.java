package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An event for the voice service as the core builds it: the one that connects an upsell on Now
 * Playing (np_upsell_connection) or sets the playback speed (update_speed_event, SpeedSender): its
 * namespace, name and payload.
 */
public final class UpsellConnection {
    public final String namespace;
    public final String name;
    public final String payload;

    public UpsellConnection(String namespace, String name, String payload) {
        this.namespace = namespace;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpsellConnection)) {
            return false;
        }
        UpsellConnection other = (UpsellConnection) obj;
        return Intrinsics.areEqual(this.namespace, other.namespace)
                && Intrinsics.areEqual(this.name, other.name)
                && Intrinsics.areEqual(this.payload, other.payload);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + (this.namespace == null ? 0 : this.namespace.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.payload == null ? 0 : this.payload.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "UpsellConnection(namespace=" + this.namespace + ", name=" + this.name + ", payload=" + this.payload + ")";
    }
}
