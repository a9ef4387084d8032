/*
 * Carries one catalog item as public mutable fields, with value equality over all eleven fields
 * and a toString that hands the item to the native core for its text. equals and hashCode
 * dereference every reference field, so each must be non-null before they are called. toString
 * lowers the item through a converter, reads the returned buffer as UTF-8 and frees it.
 */
package unnamed;

import kotlin.text.Charsets;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class CloudItem {
    public String id;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String artistName;
    public String albumName;
    /**
     * Compared with List.equals, so the same genres in a different order make two items unequal.
     */
    public ArrayList genres;
    public String providerId;
    public String contentType;
    public long durationMs;
    public String sortKey;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloudItem)) return false;
        CloudItem otherItem = (CloudItem) other;
        return this.id.equals(otherItem.id)
                && this.title.equals(otherItem.title)
                && this.subtitle.equals(otherItem.subtitle)
                && this.imageUrl.equals(otherItem.imageUrl)
                && this.artistName.equals(otherItem.artistName)
                && this.albumName.equals(otherItem.albumName)
                && this.genres.equals(otherItem.genres)
                && this.providerId.equals(otherItem.providerId)
                && this.contentType.equals(otherItem.contentType)
                && this.durationMs == otherItem.durationMs
                && this.sortKey.equals(otherItem.sortKey);
    }

    @Override
    public final int hashCode() {
        // Folds the same fields equals compares, in declaration order, with multiplier 31, so
        // equal items hash alike; int overflow just wraps.
        return (((((((((id.hashCode() * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31 + imageUrl.hashCode()) * 31 + artistName.hashCode()) * 31 + albumName.hashCode()) * 31 + genres.hashCode()) * 31 + providerId.hashCode()) * 31 + contentType.hashCode()) * 31 + Long.hashCode(durationMs)) * 31 + sortKey.hashCode();
    }

    @Override
    public final String toString() {
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        // The call returns a native-owned buffer, which the finally block below frees.
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_cloud_item_debug_text(com.amazon.audiohome.core.RecordConverter4.INSTANCE.lower(this), _status);
        // The status is checked before the buffer is read.
        com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, _status);
        try {
            // len is cast to int, so the text must fit in an int-sized array.
            byte[] bytes = new byte[(int) result.len];
            ByteBuffer buffer = result.asByteBuffer();
            buffer.get(bytes);
            return new String(bytes, Charsets.UTF_8);
        } finally {
            // Runs whether or not the copy or the decode throws.
            com.amazon.audiohome.core.RustBufferAllocator.freeRustBuffer(result);
        }
    }

}
