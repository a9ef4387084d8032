/*
 * Carries a native call's outcome as a one-byte code and an error buffer, laid out in native
 * memory as code then error_buf.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

// Status code and error buffer filled in by a Rust call.
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
   public byte code;
   public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();
   public static final EmptyMarker Companion = new EmptyMarker();

   // Any code other than 0, 1 or 2 makes all three checks return false.
   public final boolean isSuccess() {
      return code == (byte)0;
   }

   public final boolean isError() {
      return code == (byte)1;
   }

   public final boolean isPanic() {
      return code == (byte)2;
   }

   public static final class ByValue extends UniffiRustCallStatus implements com.sun.jna.Structure.ByValue {}
}
