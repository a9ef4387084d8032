package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import android.os.Parcelable;

public interface ParcelablePayload extends Parcelable, Metadata.Entry {
    /**
     * By default there is no wrapped format, no wrapped bytes, and populateMediaMetadata does
     * nothing.
     */
    default Format getWrappedMetadataFormat() {
        return null;
    }

    default void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    default byte[] getWrappedMetadataBytes() {
        return null;
    }
}
