/*
 * Describes the native function table for the HTTP transport callback interface as a JNA structure
 * laid out as free, clone, send, cancel, in that field order. Its four slots are filled from
 * callback objects directly or through the bitmask constructor, and uniffiSetValue$core_android
 * replaces all four from another table. UniffiByValue keeps the same layout but is marked for
 * passing by value in native calls.
 */
package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// VTable struct for the HTTP transport callback interface.
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "send", "cancel"})
public class UniffiVTableCallbackInterfaceHttpTransportCallbackFfi extends Structure {
   // The names in FieldOrder must match these fields, because JNA uses that list to place each
   // slot in native memory.
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   public UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 send;
   public UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 cancel;

   // Default-argument constructor: set bits in n select default values.
   public UniffiVTableCallbackInterfaceHttpTransportCallbackFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 send, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 cancel, int n, DefaultConstructorMarker defaultMarker) {
      // Bits 1, 2, 4 and 8 null uniffiFree, uniffiClone, send and cancel in turn; for example n =
      // 5 nulls uniffiFree and send and keeps uniffiClone and cancel.
      this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : send, (n & 8) != 0 ? null : cancel);
   }

   public final void uniffiSetValue$core_android(UniffiVTableCallbackInterfaceHttpTransportCallbackFfi other) {
      // A null argument throws NullPointerException here, before any of the four slots is
      // overwritten.
      other.getClass();
      uniffiFree = other.uniffiFree;
      uniffiClone = other.uniffiClone;
      send = other.send;
      cancel = other.cancel;
   }

   public UniffiVTableCallbackInterfaceHttpTransportCallbackFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 send, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 cancel) {
      super();
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.send = send;
      this.cancel = cancel;
   }

   public UniffiVTableCallbackInterfaceHttpTransportCallbackFfi() {
      // 15 is 1 + 2 + 4 + 8, so all four slots start null.
      this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0)null, (UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1)null, 15, (DefaultConstructorMarker)null);
   }

   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceHttpTransportCallbackFfi implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 send, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 cancel, int n, DefaultConstructorMarker defaultMarker) {
         // Applies the same masking as the outer constructor, then delegates to the four-argument
         // constructor.
         this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : send, (n & 8) != 0 ? null : cancel);
      }

      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0 send, UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1 cancel) {
         super(uniffiFree, uniffiClone, send, cancel);
      }

      public UniffiByValue() {
         this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceHttpTransportCallbackFfiMethod0)null, (UniffiCallbackInterfaceHttpTransportCallbackFfiMethod1)null, 15, (DefaultConstructorMarker)null);
      }
   }
}
