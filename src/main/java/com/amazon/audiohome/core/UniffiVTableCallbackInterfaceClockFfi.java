/*
 * Describes the native function table for the clock callback interface as a JNA structure whose
 * memory layout follows the field order free, clone, nowMs. Instances are built from three
 * callback objects, either directly or through the bitmask constructor that nulls selected slots,
 * and uniffiSetValue$core_android overwrites all three slots from another table. UniffiByValue is
 * the same layout marked for passing by value.
 */
package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// VTable struct for the clock callback interface.
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "nowMs"})
public class UniffiVTableCallbackInterfaceClockFfi extends Structure {
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   public UniffiCallbackInterfaceClockFfiMethod0 nowMs;

   // Default-argument constructor: set bits in n select default values.
   public UniffiVTableCallbackInterfaceClockFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClockFfiMethod0 nowMs, int n, DefaultConstructorMarker defaultMarker) {
      // Bit 1 nulls uniffiFree, bit 2 uniffiClone and bit 4 nowMs; for example n = 6 keeps
      // uniffiFree and nulls the other two.
      this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : nowMs);
   }

   public final void uniffiSetValue$core_android(UniffiVTableCallbackInterfaceClockFfi other) {
      // A null argument throws NullPointerException here, before any slot is assigned, so no slot
      // changes in that case.
      other.getClass();
      uniffiFree = other.uniffiFree;
      uniffiClone = other.uniffiClone;
      nowMs = other.nowMs;
   }

   public UniffiVTableCallbackInterfaceClockFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClockFfiMethod0 nowMs) {
      super();
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.nowMs = nowMs;
   }

   public UniffiVTableCallbackInterfaceClockFfi() {
      // 7 sets all three bits, so every slot starts null.
      this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceClockFfiMethod0)null, 7, (DefaultConstructorMarker)null);
   }

   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceClockFfi implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClockFfiMethod0 nowMs, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : nowMs);
      }

      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceClockFfiMethod0 nowMs) {
         super(uniffiFree, uniffiClone, nowMs);
      }

      public UniffiByValue() {
         this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceClockFfiMethod0)null, 7, (DefaultConstructorMarker)null);
      }
   }
}
