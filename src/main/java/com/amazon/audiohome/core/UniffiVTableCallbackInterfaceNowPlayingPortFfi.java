/*
 * Describes the native function table for the now-playing port callback interface as a JNA
 * structure laid out as free, clone, execute. The plain and bitmask constructors fill the three
 * slots, the no-argument forms leave them all null, and uniffiSetValue$core_android overwrites
 * every slot with those of another table. UniffiByValue mirrors these constructors for a by-value
 * copy of the same layout.
 */
package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// VTable struct for the now-playing port callback interface.
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "execute"})
public class UniffiVTableCallbackInterfaceNowPlayingPortFfi extends Structure {
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   // Slot for the interface's single method; it sits third in native memory, after the free and
   // clone slots.
   public UniffiCallbackInterfaceNowPlayingPortFfiMethod0 execute;

   // Default-argument constructor: set bits in n select default values.
   public UniffiVTableCallbackInterfaceNowPlayingPortFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingPortFfiMethod0 execute, int n, DefaultConstructorMarker defaultMarker) {
      // n = 1 nulls only uniffiFree; n = 0 keeps all three arguments as passed.
      this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : execute);
   }

   public final void uniffiSetValue$core_android(UniffiVTableCallbackInterfaceNowPlayingPortFfi other) {
      // A null argument throws NullPointerException here, so no slot is assigned in that case.
      other.getClass();
      uniffiFree = other.uniffiFree;
      uniffiClone = other.uniffiClone;
      execute = other.execute;
   }

   public UniffiVTableCallbackInterfaceNowPlayingPortFfi(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingPortFfiMethod0 execute) {
      super();
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.execute = execute;
   }

   public UniffiVTableCallbackInterfaceNowPlayingPortFfi() {
      this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceNowPlayingPortFfiMethod0)null, 7, (DefaultConstructorMarker)null);
   }

   // Its constructors mirror the outer ones, with mask 7 nulling every slot in the no-argument
   // form.
   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceNowPlayingPortFfi implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingPortFfiMethod0 execute, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : execute);
      }

      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingPortFfiMethod0 execute) {
         super(uniffiFree, uniffiClone, execute);
      }

      public UniffiByValue() {
         this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceNowPlayingPortFfiMethod0)null, 7, (DefaultConstructorMarker)null);
      }
   }
}
