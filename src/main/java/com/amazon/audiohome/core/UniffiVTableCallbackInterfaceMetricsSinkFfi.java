/*
 * Describes the native function table for the metrics sink callback interface as a JNA structure
 * laid out as free, clone, emit. The bitmask constructor and the plain constructor fill the three
 * slots, the no-argument forms leave all of them null, and uniffiSetValue$core_android copies
 * every slot from another table into this one. UniffiByValue repeats the constructors for a
 * by-value variant of the same layout.
 */
package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// VTable struct for the metrics sink callback interface.
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "emit"})
public class UniffiVTableCallbackInterfaceMetricsSinkFfi extends Structure {
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   public UniffiCallbackInterfaceMetricsSinkFfiMethod0 emit;

   // Default-argument constructor: set bits in n select default values.
   public UniffiVTableCallbackInterfaceMetricsSinkFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMetricsSinkFfiMethod0 emit, int n, DefaultConstructorMarker defaultMarker) {
      // n = 4 keeps uniffiFree and uniffiClone and nulls emit; n = 3 does the reverse, nulling the
      // first two and keeping emit.
      this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : emit);
   }

   public final void uniffiSetValue$core_android(UniffiVTableCallbackInterfaceMetricsSinkFfi other) {
      // Checks the source for null first, so a null argument fails with NullPointerException and
      // leaves all slots as they were.
      other.getClass();
      uniffiFree = other.uniffiFree;
      uniffiClone = other.uniffiClone;
      emit = other.emit;
   }

   public UniffiVTableCallbackInterfaceMetricsSinkFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMetricsSinkFfiMethod0 emit) {
      super();
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.emit = emit;
   }

   public UniffiVTableCallbackInterfaceMetricsSinkFfi() {
      // Mask 7 covers bits 1, 2 and 4, so the passed nulls are replaced by nulls anyway and every
      // slot starts empty.
      this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceMetricsSinkFfiMethod0)null, 7, (DefaultConstructorMarker)null);
   }

   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceMetricsSinkFfi implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMetricsSinkFfiMethod0 emit, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : emit);
      }

      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMetricsSinkFfiMethod0 emit) {
         super(uniffiFree, uniffiClone, emit);
      }

      public UniffiByValue() {
         this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceMetricsSinkFfiMethod0)null, 7, (DefaultConstructorMarker)null);
      }
   }
}
