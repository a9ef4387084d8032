/*
 * Saves the provider-logo JSON from a native core object into the app's SharedPreferences.
 * storeProviderLogos pins the NativeHandle by raising its call counter and asks the native library
 * to serialize the logos into a RustBuffer. It then drops the pin, decodes the buffer as UTF-8,
 * frees the buffer and writes the string under "providerLogos". Preferences are opened lazily, on
 * first use, from the file "audiohome".
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NativeHandle;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public final class ProviderLogosStore {
   public final Context context;
   public NativeHandle coreHandle;
   public final Lazy prefs;
   public final Lazy helperLazy;

   public ProviderLogosStore(Application application) {
      this.context = application.getApplicationContext();
      // Mode 0 is Context.MODE_PRIVATE.
      this.prefs = LazyKt.lazy(() -> this.context.getSharedPreferences("audiohome", 0));
      NativeValueFactory supplier = new NativeValueFactory(11);
      this.helperLazy = LazyKt.lazy(supplier);
   }

   /**
    * Nothing is written when the handle's call counter is already zero; Assert.warn is called instead.
    */
   public final void storeProviderLogos(NativeHandle core) {
      SharedPreferences.Editor editor = ((SharedPreferences) this.prefs.getValue()).edit();
      Cleaner2 cleanable = core.cleaner;
      AtomicLong counter = core.refCount;

      // The native object stays alive while the call counter is above zero.
      while (true) {
         long value = counter.get();
         if (value == 0L) {
            break;
         }
         if (value == Long.MAX_VALUE) {
            Assert.warn(NativeHandle.class.getSimpleName().concat(" call counter would overflow"));
            return;
         }
         // compareAndSet fails if another thread changed the counter, so the loop re-reads it
         // rather than losing an increment.
         if (counter.compareAndSet(value, value + 1L)) {
            RustBuffer.ByValue js;
            try {
               long handle = core.cloneHandle();
               CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Native errors come back through status, and checkCallStatus turns them into
               // exceptions.
               js = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_providerlogos_to_json(handle, status);
               CoreBindingsKt.checkCallStatus(errorHandler, status);
            } finally {
               // Runs even when the call throws; the decrement that brings the counter to zero
               // triggers the cleaner, which frees the native object.
               if (counter.decrementAndGet() == 0L && cleanable != null) {
                  cleanable.clean();
               }
            }

            String json;
            try {
               // The bytes are copied out by length before the buffer is freed below.
               byte[] bytes = new byte[(int) js.len];
               ByteBuffer buffer = js.asByteBuffer();
               buffer.get(bytes);
               json = new String(bytes, Charsets.UTF_8);
            } finally {
               // The RustBuffer is freed even if decoding throws.
               RustBufferAllocator.freeRustBuffer(js);
            }
            // apply() commits the edit asynchronously; the method returns without waiting for the
            // disk write.
            editor.putString("providerLogos", json).apply();
            return;
         }
      }
      // Reached only when the counter read zero.
      Assert.warn(NativeHandle.class.getSimpleName().concat(" object has already been destroyed"));
   }
}
