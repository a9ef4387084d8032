/*
 * Holds a search view's kind, id, item list and optional label, and compares and hashes by all
 * four. Its debug text is built in the core library reached through UniFFI: the object is lowered
 * into the call, and the returned byte buffer is decoded as UTF-8 and then freed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DocumentConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class SearchViewState {
   public SearchKind kind;
   public String id;
   public ArrayList items;
   public String label;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchViewState)) {
         return false;
      } else {
         SearchViewState state = (SearchViewState)other;
         if (this.kind != state.kind) {
            return false;
         } else if (!this.id.equals(state.id)) {
            return false;
         } else if (!this.items.equals(state.items)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.label, state.label);
         }
      }
   }

   @Override
   public final int hashCode() {
      int idHash = UniffiHelpers.hashCombineString(this.kind.hashCode() * 31, 31, this.id);
      int itemsHash = CommonUtils.hashList(this.items, idHash, 31);
      String label = this.label;
      int labelHash;
      if (label == null) {
         labelHash = 0;
      } else {
         labelHash = label.hashCode();
      }

      // The label's hash is added last, with 0 for a null label, which matches equals treating two
      // null labels as equal.
      return itemsHash + labelHash;
   }

   @Override
   public final String toString() {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_search_view_debug_text(DocumentConverter.INSTANCE.lower(this), status);
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      value.getClass();

      String text;
      try {
         int length = (int)value.len;
         byte[] bytes = new byte[length];
         ByteBuffer buffer = value.asByteBuffer();
         buffer.getClass();
         buffer.get(bytes);
         text = new String(bytes, Charsets.UTF_8);
      } finally {
         RustBuffer.Companion.getClass();
         RustBufferAllocator.freeRustBuffer(value);
      }

      return text;
   }
}
