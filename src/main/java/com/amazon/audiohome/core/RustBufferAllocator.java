/*
 * Allocates and frees native RustBuffers through UniffiLib. Each call passes a fresh
 * UniffiRustCallStatus, and checkCallStatus examines it right after the call, so a native-side
 * failure is raised before the result is used.
 */
package com.amazon.audiohome.core;

import java.util.Objects;

import unnamed.CommonUtils;
import unnamed.Timestamp;

public final class RustBufferAllocator {

  public static RustBuffer.ByValue allocRustBuffer(long size) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue rbuf = UniffiLib.INSTANCE
                                       .ffi_music_and_more_core_rustbuffer_alloc(size, status);
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    // Even when the call status reports success, a null data pointer is turned into an exception
    // whose message includes the requested size.
    if (rbuf.data == null) {
      throw new RuntimeException(
          CommonUtils.concatThree("RustBuffer.alloc() returned null data pointer (size=",
                                  Timestamp.format(size),
                                  ")"
          ));
    }
    return rbuf;
  }

  /**
   * A null buffer is rejected before any native call is made.
   */
  public static void freeRustBuffer(RustBuffer.ByValue buffer) {
    Objects.requireNonNull(buffer);
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    UniffiLib.INSTANCE.ffi_music_and_more_core_rustbuffer_free(buffer, status);
    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
  }
}
