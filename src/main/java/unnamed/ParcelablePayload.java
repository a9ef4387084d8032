package unnamed;

import android.os.Parcelable;

public interface ParcelablePayload extends Parcelable {
    /**
     * By default there is no metadata, no payload bytes, and attach does nothing.
     */
    default Metadata getMetadata() {
        return null;
    }

    default void attach(Attachment delivery) {
    }

    default byte[] getPayload() {
        return null;
    }
}
