/*
 * Value record of five string fields for an upsell entry, with field-wise equality and hashing.
 * toString asks native code for debug text instead of building the string locally.
 */
package unnamed;

import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RecordConverter5;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;

public final class UpsellInfo {
    
    public String id;
    
    public String title;
    
    public String subtitle;
    
    public String imageUrl;
    
    public String deepLink;
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof UpsellInfo)) {
                return false;
            }
            
            UpsellInfo upsellInfo = (UpsellInfo) obj;
            // All five fields must be non-null on this side, or equals throws
            // NullPointerException.
            if(!this.id.equals(upsellInfo.id) || !this.title.equals(upsellInfo.title) || !this.subtitle.equals(upsellInfo.subtitle) || !this.imageUrl.equals(upsellInfo.imageUrl) || !this.deepLink.equals(upsellInfo.deepLink)) {
                return false;
            }
            return true;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal records hash alike.
        return this.deepLink.hashCode() + UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(UniffiHelpers.hashCombineString(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle), 31, this.imageUrl);
    }
    
    @Override
    public String toString() {
        UniffiRustCallStatus status = new UniffiRustCallStatus ();
        RecordConverter5 converter = RecordConverter5.INSTANCE;
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_upsell_debug_text(converter.lower(this), status);
        // A failed status throws here, before the try block is entered.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        value.getClass();
        try {
            // Exactly value.len bytes are copied out of the native buffer and decoded as UTF-8.
            byte[] bytes = new byte[(int) value.len];
            ByteBuffer buffer = value.asByteBuffer();
            buffer.getClass();
            buffer.get(bytes);

            return new String(bytes, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.getClass();
            // The buffer is freed in finally, so it is released even if copying or decoding
            // throws; the returned String does not refer to it.
            RustBufferAllocator.freeRustBuffer(value);
        }
    }
}
