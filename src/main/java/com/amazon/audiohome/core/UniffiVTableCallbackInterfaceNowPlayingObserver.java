/*
 * Describes the native function table for the now-playing observer callback interface as a JNA
 * structure with free, clone and onUpdate slots in that native order. The slots are set through
 * the plain or bitmask constructor, the no-argument forms leave all three null, and
 * uniffiSetValue$core_android replaces every slot from another table. UniffiByValue carries the
 * same layout and constructors for passing the table by value.
 */
package com.amazon.audiohome.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sun.jna.Structure;

// VTable struct for the now-playing observer callback interface.
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onUpdate"})
public class UniffiVTableCallbackInterfaceNowPlayingObserver extends Structure {
   public UniffiCallbackInterfaceFree uniffiFree;
   public UniffiCallbackInterfaceClone uniffiClone;
   // The interface's own method slot, placed after the free and clone slots that the other
   // callback tables in this package also start with.
   public UniffiCallbackInterfaceNowPlayingObserverMethod0 onUpdate;

   // Default-argument constructor: set bits in n select default values.
   public UniffiVTableCallbackInterfaceNowPlayingObserver(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingObserverMethod0 onUpdate, int n, DefaultConstructorMarker defaultMarker) {
      // n = 2 nulls only uniffiClone, leaving uniffiFree and onUpdate as passed.
      this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : onUpdate);
   }

   public final void uniffiSetValue$core_android(UniffiVTableCallbackInterfaceNowPlayingObserver other) {
      // A null argument throws NullPointerException here, before any of the three slots is
      // touched.
      other.getClass();
      uniffiFree = other.uniffiFree;
      uniffiClone = other.uniffiClone;
      onUpdate = other.onUpdate;
   }

   public UniffiVTableCallbackInterfaceNowPlayingObserver(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingObserverMethod0 onUpdate) {
      super();
      this.uniffiFree = uniffiFree;
      this.uniffiClone = uniffiClone;
      this.onUpdate = onUpdate;
   }

   public UniffiVTableCallbackInterfaceNowPlayingObserver() {
      this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceNowPlayingObserverMethod0)null, 7, (DefaultConstructorMarker)null);
   }

   // As a JNA ByValue structure it is copied whole into a native call rather than passed as a
   // pointer to it.
   public static final class UniffiByValue extends UniffiVTableCallbackInterfaceNowPlayingObserver implements ByValue {
      // Default-argument constructor: set bits in n select default values.
      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingObserverMethod0 onUpdate, int n, DefaultConstructorMarker defaultMarker) {
         this((n & 1) != 0 ? null : uniffiFree, (n & 2) != 0 ? null : uniffiClone, (n & 4) != 0 ? null : onUpdate);
      }

      public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceNowPlayingObserverMethod0 onUpdate) {
         super(uniffiFree, uniffiClone, onUpdate);
      }

      public UniffiByValue() {
         this((UniffiCallbackInterfaceFree)null, (UniffiCallbackInterfaceClone)null, (UniffiCallbackInterfaceNowPlayingObserverMethod0)null, 7, (DefaultConstructorMarker)null);
      }
   }
}
