/*
 * Wraps the native empKeepsStreamDuration core function as a two-argument Kotlin function
 * reference. It lowers both tracks through converters, calls the native library with a call-status
 * record, checks that status and turns the returned byte into a boolean.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OptionalConverter;
import com.amazon.audiohome.core.TrackInfoConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class EmpKeepsStreamDurationFunction extends FunctionReferenceImpl implements Function2 {
   /**
    * Shared instance. Arity 2 and the JVM signature describe a function that takes two Track
    * values and returns a boolean.
    */
   public static final EmpKeepsStreamDurationFunction FUNCTION = new EmpKeepsStreamDurationFunction(2, CoreBindingsKt.class, "empKeepsStreamDuration", "empKeepsStreamDuration(Lcom/amazon/audiohome/core/Track;Lcom/amazon/audiohome/core/Track;)Z", 1);

   @Override
   public final Object invoke(Object p0, Object p1) {
      Track track = (Track) p0;
      Track other = (Track) p1;
      // getClass() throws NullPointerException when the second track is null. The first track is
      // not checked here and is lowered through OptionalConverter.
      other.getClass();
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      byte returnValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_keeps_stream_duration(OptionalConverter.INSTANCE.lower(track), TrackInfoConverter2.INSTANCE.lower(other), status);
      // Raises any error recorded in status before the byte is read, then treats any nonzero byte
      // as true.
      CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
      return returnValue != 0;
   }

   public EmpKeepsStreamDurationFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
