/*
 * Answers a native request for the current time on a registered clock. The handle is resolved
 * through the shared handle map, the time is read from Android's elapsed-realtime clock in
 * milliseconds, and the result is stored in the caller's out slot. Any exception during that step
 * is reported back through the call status rather than thrown across the boundary.
 */
package com.amazon.audiohome.core;

import kotlin.Unit;
import kotlin.text.Charsets;
import android.os.SystemClock;

import com.sun.jna.ptr.LongByReference;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.ExceptionsKt;
import unnamed.ClockSource;
import unnamed.CommonUtils;
import unnamed.DefaultInstanceHolder;
import unnamed.SystemClockSource;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

public final class ClockNowMsCallback implements UniffiCallbackInterfaceClockFfiMethod0 {
   public static final ClockNowMsCallback INSTANCE = new ClockNowMsCallback();

   private ClockNowMsCallback() {
   }

   /**
    * The reader is only cast and null-checked, and the value always comes from
    * SystemClock.elapsedRealtime. A source that is not a SystemClockSource throws
    * ClassCastException, which callback turns into an error status.
    */
   private static final Timestamp readElapsedRealtime(ClockSource reader) {
      ((SystemClockSource)reader).getClass();
      long nowMs = SystemClock.elapsedRealtime();
      return new Timestamp(nowMs);
   }

   private static final Unit writeResult(LongByReference returnSlot, Timestamp result) {
      returnSlot.setValue(result.millis);
      return Unit.INSTANCE;
   }

   @Override
   public void callback(long uniffiHandle, LongByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      uniffiOutReturn.getClass();
      uniffiCallStatus.getClass();
      DefaultInstanceHolder obj = DefaultInstanceHolder.INSTANCE;
      // The lookup sits outside the try, so a failure here is not converted into a status code.
      ClockSource uniffiObj = (ClockSource)obj.handleMap.get(uniffiHandle);

      try {
         writeResult(uniffiOutReturn, readElapsedRealtime(uniffiObj));
      } catch (Exception e) {
         String message;
         try {
            message = ExceptionsKt.stackTraceToString(e);
         } catch (Throwable ignored) {
            message = "";
         }

         // Status code 2 carries a UTF-8 stack trace in error_buf; if rendering the trace itself
         // fails, an empty message is sent instead.
         uniffiCallStatus.code = (byte)2;
         ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message);
         long size = encoded.limit();
         RustBuffer.ByValue errorBuf = RustBuffer.Companion.allocRustBuffer(size);
         UniffiHelpers.copyBufferInto(errorBuf, encoded);
         uniffiCallStatus.error_buf = errorBuf;
      }

   }
}
