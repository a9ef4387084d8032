/*
 * Binds the native music_and_more_core library to Java through JNA direct mapping and exposes
 * every exported entry point as a native method on one singleton. The static initializer picks the
 * library name, registers all native methods against that library's symbols, and then hands six
 * callback vtables to the native side. Because every native function is reached through INSTANCE,
 * class initialization, including library binding and vtable handover, completes before any other
 * native call can run. Calls follow the UniFFI scheme: scalars pass directly, compound values
 * travel as serialized RustBuffers, and objects travel as long handles made by constructors,
 * copied by clone and released by free. All but the vtable registrations end with a
 * UniffiRustCallStatus that the caller checks before trusting the result.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Native;

import unnamed.LazyHolder;
import unnamed.LocalFactory;
import unnamed.UniffiCleaner;

/**
 * One final object carries every native entry point as an instance method. JNA direct mapping
 * binds each method by its exact Java name, so a method's name has to match a symbol the library
 * exports. A mismatch makes registration throw during class initialization.
 */
public final class UniffiLib {
   /**
    * Assigned by the first static initializer step, ahead of the static block, so the block's
    * vtable calls already have a non-null receiver. Callers reach every native function through
    * this instance, which is what forces the class, and with it the library, to initialize first.
    */
   public static final UniffiLib INSTANCE = new UniffiLib();
   /**
    * Assigned once in the static block, before the native library is registered. It is read back
    * only through getCleaner.
    */
   public static final LazyHolder CLEANER;

   static {
      LocalFactory factory = new LocalFactory(1);
      // The holder is built before any native work starts. Nothing else in this class reads it
      // apart from getCleaner.
      CLEANER = new LazyHolder(factory);
      // The library name can be overridden through a system property.
      String libraryName;
      // The property is read once, while the class initializes, so setting or changing it later
      // has no effect on the library that is already bound. The read is made while holding the
      // class's monitor.
      synchronized (UniffiLib.class) {
         libraryName = System.getProperty("uniffi.component.music_and_more_core.libraryOverride");
         // Only a missing property selects the default name. Any value that is present is passed
         // to JNA unchanged, and JNA accepts either a bare library name or a file path there.
         if (libraryName == null) {
            // With the default name, JNA derives a platform-specific file name from it, such as
            // libmusic_and_more_core.so on Linux and Android.
            libraryName = "music_and_more_core";
         }
      }

      // Binds each native method of this class to the exported symbol of the same name. If the
      // library cannot be loaded or a symbol is absent, JNA throws UnsatisfiedLinkError. Thrown
      // here, that error surfaces as ExceptionInInitializerError on first use and as
      // NoClassDefFoundError on every later touch of the class. This step must come before the
      // vtable calls below, because those are native methods too and have no implementation until
      // registration.
      Native.register(UniffiLib.class, libraryName);
      // Hand the callback interface tables to the native side.
      INSTANCE.uniffi_music_and_more_core_fn_init_callback_vtable_clockffi(ClockCallbacks.clockVTable);
      // Each handover runs inside class initialization, so no other native function on INSTANCE
      // can be called before all six tables are in place. The tables are read from static fields.
      // That keeps the JNA structures, and the native memory behind them, reachable after the call
      // returns, which matters because under UniFFI's callback scheme the native side keeps the
      // pointer for later callbacks.
      INSTANCE.uniffi_music_and_more_core_fn_init_callback_vtable_httptransportcallbackffi(HttpTransportVTable.VTABLE);
      INSTANCE.uniffi_music_and_more_core_fn_init_callback_vtable_metricssinkffi(MetricsSinkVTable.VTABLE);
      INSTANCE.uniffi_music_and_more_core_fn_init_callback_vtable_nowplayingobserver(NowPlayingObserverVtables.observerVtable);
      INSTANCE.uniffi_music_and_more_core_fn_init_callback_vtable_nowplayingportffi(NowPlayingPortVTables.vtable);
      // This is the last of the six registrations. An exception thrown by any step of this static
      // block leaves the class unusable for the rest of the process.
      INSTANCE.uniffi_music_and_more_core_fn_init_callback_vtable_tokenproviderffi(TokenProviderVTable.VTABLE);
   }

   /**
    * Returns the holder's value cast to UniffiCleaner; a value of any other type would make the
    * cast throw ClassCastException. Calling it forces class initialization, so the first call
    * loads the native library and registers the vtables.
    */
   public static UniffiCleaner getCleaner() {
      return (UniffiCleaner) CLEANER.getValue();
   }

   /**
    * Asks the Rust side for a buffer with the given byte capacity. The caller writes serialized
    * data into it and passes it as an argument, which returns ownership to Rust. A buffer that is
    * allocated but never passed must go to rustbuffer_free instead. On a failed status the buffer
    * must not be used.
    */
   public final native RustBuffer.ByValue ffi_music_and_more_core_rustbuffer_alloc(long size, UniffiRustCallStatus status);

   /**
    * Releases a buffer the Java side owns: one returned by a native function here, or the error
    * buffer a failed call leaves in its status, once its bytes have been read. A buffer already
    * handed to Rust as an argument must not be freed here, and freeing the same buffer twice
    * releases its memory twice.
    */
   public final native void ffi_music_and_more_core_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Returns a new handle to the same Rust object as ptr. The object stays alive until the
    * original handle and every copy have each gone through free_appstoreloop once. The returned
    * long is a valid handle only when the status reports success.
    */
   public final native long uniffi_music_and_more_core_fn_clone_appstoreloop(long ptr, UniffiRustCallStatus status);

   /**
    * Each copy is an independent owner that pairs with its own free_browseload call. A copy can
    * act as the receiver of any browseload method further down.
    */
   public final native long uniffi_music_and_more_core_fn_clone_browseload(long ptr, UniffiRustCallStatus status);

   /**
    * The copy can act as the receiver for the empdialoggate methods below and is released with
    * free_empdialoggate.
    */
   public final native long uniffi_music_and_more_core_fn_clone_empdialoggate(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_empidlegate. The only method declared for this type is on_event,
    * which takes the handle plus one serialized buffer.
    */
   public final native long uniffi_music_and_more_core_fn_clone_empidlegate(long ptr, UniffiRustCallStatus status);

   /**
    * The copy serves the emppublisher clear and on_event methods and needs its own
    * free_emppublisher call.
    */
   public final native long uniffi_music_and_more_core_fn_clone_emppublisher(long ptr, UniffiRustCallStatus status);

   /**
    * Copies refer to one Rust object, so whatever state it keeps is shared between the original
    * handle and every clone. Each copy still needs its own free_empqueue.
    */
   public final native long uniffi_music_and_more_core_fn_clone_empqueue(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_empresumecheck. The two methods declared for this type are moving
    * and reset.
    */
   public final native long uniffi_music_and_more_core_fn_clone_empresumecheck(long ptr, UniffiRustCallStatus status);

   /**
    * The copy is used with the emptyreturntimer open, tick, close and related methods, and is
    * released with free_emptyreturntimer.
    */
   public final native long uniffi_music_and_more_core_fn_clone_emptyreturntimer(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_empupnext and serves the many empupnext methods declared below.
    */
   public final native long uniffi_music_and_more_core_fn_clone_empupnext(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_lyricsviewedtracker.
    */
   public final native long uniffi_music_and_more_core_fn_clone_lyricsviewedtracker(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_miniresume. A miniresume object can come either from the plain
    * constructor or from from_json.
    */
   public final native long uniffi_music_and_more_core_fn_clone_miniresume(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_nowplayingfeed.
    */
   public final native long uniffi_music_and_more_core_fn_clone_nowplayingfeed(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_npextensionview. The only constructor declared for this type is
    * with_stored_tab.
    */
   public final native long uniffi_music_and_more_core_fn_clone_npextensionview(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_npsload. Its source object comes from a constructor that takes seven
    * arguments.
    */
   public final native long uniffi_music_and_more_core_fn_clone_npsload(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_nptransport.
    */
   public final native long uniffi_music_and_more_core_fn_clone_nptransport(long ptr, UniffiRustCallStatus status);

   /**
    * This class declares no constructor for this type, only clone, free and an equality method.
    * Copies made here can be compared with pagerequest_uniffi_trait_eq_eq and are released with
    * free_pagerequest.
    */
   public final native long uniffi_music_and_more_core_fn_clone_pagerequest(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_positionmodel.
    */
   public final native long uniffi_music_and_more_core_fn_clone_positionmodel(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_providerlogos.
    */
   public final native long uniffi_music_and_more_core_fn_clone_providerlogos(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_rowcache.
    */
   public final native long uniffi_music_and_more_core_fn_clone_rowcache(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_searchsession.
    */
   public final native long uniffi_music_and_more_core_fn_clone_searchsession(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_seekhold.
    */
   public final native long uniffi_music_and_more_core_fn_clone_seekhold(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_sessionselector.
    */
   public final native long uniffi_music_and_more_core_fn_clone_sessionselector(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_speedcoalescer.
    */
   public final native long uniffi_music_and_more_core_fn_clone_speedcoalescer(long ptr, UniffiRustCallStatus status);

   /**
    * Each telemetry type below follows the same clone-and-free pairing; this copy goes to
    * free_telemetrybrowserender.
    */
   public final native long uniffi_music_and_more_core_fn_clone_telemetrybrowserender(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetrybrowsestart(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetryinstanceids(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetrynowplayingdrawn(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetryonceperimpression(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_telemetrystartmetrics. That type's constructor takes a single long.
    */
   public final native long uniffi_music_and_more_core_fn_clone_telemetrystartmetrics(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetrytouchoutcome(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetrytsb(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetryupf(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetryupsellappear(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetryvideobackground(long ptr, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_clone_telemetryvisualupl(long ptr, UniffiRustCallStatus status);

   /**
    * The copy pairs with free_videochrome, the last object type declared here.
    */
   public final native long uniffi_music_and_more_core_fn_clone_videochrome(long ptr, UniffiRustCallStatus status);

   /**
    * Builds a new Rust object from one long and returns its handle. The caller owns the handle and
    * must release it exactly once with free_appstoreloop. When the status reports failure, the
    * returned long must not be treated as a handle.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_appstoreloop_new(long value, UniffiRustCallStatus status);

   /**
    * Takes one long and returns a handle owned by the caller, released with free_browseload.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_browseload_new(long value, UniffiRustCallStatus status);

   /**
    * Takes no input besides the status. Each successful call returns a handle that must eventually
    * reach free_empdialoggate.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_empdialoggate_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_empidlegate_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_emppublisher_new(UniffiRustCallStatus status);

   /**
    * The returned handle is the receiver for the empqueue methods and is released with
    * free_empqueue.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_empqueue_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_empresumecheck_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_emptyreturntimer_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_empupnext_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_lyricsviewedtracker_new(UniffiRustCallStatus status);

   /**
    * Builds a miniresume from two serialized buffers instead of starting empty as miniresume_new
    * does. Both argument buffers belong to Rust once passed, so the caller must not free or reuse
    * them. A failed status means no handle was created.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_miniresume_from_json(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_miniresume_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_nowplayingfeed_new(UniffiRustCallStatus status);

   /**
    * This is the only constructor declared for npextensionview. Its single buffer argument is
    * consumed by the call.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_npextensionview_with_stored_tab(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Arguments are matched to the native signature by position alone. Swapping two of the four
    * buffer parameters still compiles but sends the wrong bytes. All four buffers pass to Rust,
    * and the long and int travel as raw values.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_npsload_new(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, int n, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_nptransport_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_positionmodel_new(UniffiRustCallStatus status);

   /**
    * Builds a providerlogos object from one consumed buffer, as an alternative to the empty
    * constructor below.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_providerlogos_from_json(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_providerlogos_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_rowcache_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_searchsession_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_seekhold_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_sessionselector_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_speedcoalescer_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetrybrowserender_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetrybrowsestart_new(UniffiRustCallStatus status);

   /**
    * Takes two buffers and two longs in a fixed order. The buffers are consumed, and the result is
    * a handle released with free_telemetryinstanceids.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_new(RustBuffer.ByValue buf, long value, long value2, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * This second constructor for telemetryinstanceids has three buffers around the two longs.
    * Every buffer argument is consumed whether the call succeeds or not, because ownership passes
    * on the call itself.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, long value2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   /**
    * The single long is passed as a raw 64-bit value, and Java's signed long carries the same bits
    * an unsigned Rust value would. The handle goes to free_telemetrynowplayingdrawn.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_telemetrynowplayingdrawn_new(long value, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetryonceperimpression_new(UniffiRustCallStatus status);

   /**
    * Takes one long. The handle it returns is released with free_telemetrystartmetrics.
    */
   public final native long uniffi_music_and_more_core_fn_constructor_telemetrystartmetrics_new(long value, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetrytouchoutcome_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetrytsb_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetryupf_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetryupsellappear_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetryvideobackground_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_telemetryvisualupl_new(UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_constructor_videochrome_new(UniffiRustCallStatus status);

   /**
    * Releases one handle that came from the appstoreloop constructor or its clone. The handle is
    * unusable afterwards, and each handle may pass through here only once; the Rust object itself
    * goes away once every copy has been released.
    */
   public final native void uniffi_music_and_more_core_fn_free_appstoreloop(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_browseload(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_empdialoggate(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_empidlegate(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_emppublisher(long ptr, UniffiRustCallStatus status);

   /**
    * Releases one empqueue handle. Other copies of the same object stay valid until they too are
    * freed.
    */
   public final native void uniffi_music_and_more_core_fn_free_empqueue(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_empresumecheck(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_emptyreturntimer(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_empupnext(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_lyricsviewedtracker(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_miniresume(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_nowplayingfeed(long ptr, UniffiRustCallStatus status);

   /**
    * This class declares no constructor or clone for this type, only this release function. Each
    * such handle still may be released only once.
    */
   public final native void uniffi_music_and_more_core_fn_free_nowplayingstorehandle(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_npextensionview(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_npsload(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_nptransport(long ptr, UniffiRustCallStatus status);

   /**
    * Releases a pagerequest handle. Because the equality method takes two handles, both compared
    * objects need their own release.
    */
   public final native void uniffi_music_and_more_core_fn_free_pagerequest(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_positionmodel(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_providerlogos(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_rowcache(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_searchsession(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_seekhold(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_sessionselector(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_speedcoalescer(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetrybrowserender(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetrybrowsestart(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetryinstanceids(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetrynowplayingdrawn(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetryonceperimpression(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetrystartmetrics(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetrytouchoutcome(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetrytsb(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetryupf(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetryupsellappear(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetryvideobackground(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_free_telemetryvisualupl(long ptr, UniffiRustCallStatus status);

   /**
    * Releases one videochrome handle, mirroring the free functions for every other type above.
    */
   public final native void uniffi_music_and_more_core_fn_free_videochrome(long ptr, UniffiRustCallStatus status);

   /**
    * Takes one serialized value and returns another buffer. The argument belongs to Rust once
    * passed, and the result must be lifted and then freed with rustbuffer_free. Every *_debug_text
    * function declared below has this same one-buffer-in, one-buffer-out shape.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_action_ref_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_ah_item_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The input is two bytes, yet the result still arrives as a Rust-allocated buffer that the
    * caller must free. Under UniFFI's lowering a Rust bool crosses as a byte holding 0 or 1.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_aml_launch_metric(byte flag, byte flag2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_aml_local_render_result(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Both inputs and the result are bytes, so nothing is allocated and nothing needs freeing. The
    * result should be used only after the status shows success.
    */
   public final native byte uniffi_music_and_more_core_fn_func_aml_opens_in_app(byte flag, byte flag2, UniffiRustCallStatus status);

   /**
    * Takes no input besides the status. Each call allocates a fresh result buffer, so every call's
    * result needs its own free.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_aml_target(UniffiRustCallStatus status);

   /**
    * Consumes one buffer and returns a new one; the input cannot be reused after the call.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_app_open_count(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Like arcus_sections next to it, this takes no arguments and hands back a buffer the caller
    * frees.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_arcus_attribute_names(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_arcus_sections(UniffiRustCallStatus status);

   /**
    * Combines one consumed buffer with a raw int. Java's int is signed, so an unsigned Rust
    * counterpart above 2147483647 would read as negative here.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_art_pick(RustBuffer.ByValue buf, int n, UniffiRustCallStatus status);

   /**
    * Both buffers pass to Rust. The result is a single new buffer rather than a change to either
    * input, which Rust has already taken.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_attach_device_sessions(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_auth_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_avs_event_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Mixes a buffer, a long and two bytes in that order. The long and bytes are copied by value,
    * so only the buffer's ownership changes hands.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_background_exit_at(RustBuffer.ByValue buf, long value, byte flag, byte flag2, UniffiRustCallStatus status);

   /**
    * A single byte in, a buffer out that the caller frees.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_background_video_metric(byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bg_video_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bg_video_state_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Same byte-in, buffer-out shape as background_video_metric.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_active_media_list_click(byte flag, UniffiRustCallStatus status);

   /**
    * Many bi_* functions below return a buffer built from the arguments. Each such result is a
    * fresh allocation to lift and free.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_app_open_appear(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The double crosses by value with no conversion, so NaN and infinities reach Rust unchanged.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_app_open_time(double d, UniffiRustCallStatus status);

   /**
    * Parameter order is buffer, int, byte, buffer. Because JNA matches by position, a reordered
    * call still compiles and silently misroutes data.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_browse_screen_appear(
      RustBuffer.ByValue buf, int n, byte flag, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Two buffers and an int. Only the buffers are consumed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_carousel_appear(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, UniffiRustCallStatus status
   );

   /**
    * Three consumed buffers followed by two raw ints.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_carousel_item_appear(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, int n, int n2, UniffiRustCallStatus status
   );

   /**
    * At nine parameters this is among the widest bi_* calls. Five buffers are consumed in one
    * call, so the caller must build all of them before calling and must not touch any of them
    * afterwards.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_carousel_item_click(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      int n,
      int n2,
      RustBuffer.ByValue buf4,
      RustBuffer.ByValue buf5,
      byte flag,
      UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_carousel_item_focus(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, int n, int n2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_carousel_item_key(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_carousel_key(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_extension_tab_interaction(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Five buffers in, one out, with no scalar arguments at all.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_fields(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, RustBuffer.ByValue buf5, UniffiRustCallStatus status
   );

   /**
    * Takes no input and returns an allocated buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_generative_playlist_page(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_item_badge_click(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_media_list_flyover_impression(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, UniffiRustCallStatus status);

   /**
    * The int sits between the third and fourth buffers; keeping that position matters because JNA
    * checks nothing but the Java signature.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_media_list_row_click(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, int n, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_media_list_save_playlist(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_media_list_view_playlist_click(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_nav_bar_item(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, int n, UniffiRustCallStatus status
   );

   /**
    * The single int comes after four buffers and before the fifth.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_now_playing_carousel_appear(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, int n, RustBuffer.ByValue buf5, UniffiRustCallStatus status
   );

   /**
    * Seven buffers and no scalars. Each of the seven argument buffers is consumed, and the one
    * returned buffer is owned by the caller.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_now_playing_click(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      RustBuffer.ByValue buf4,
      RustBuffer.ByValue buf5,
      RustBuffer.ByValue buf6,
      RustBuffer.ByValue buf7,
      UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_now_playing_egress_click(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_now_playing_extension_impression(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, UniffiRustCallStatus status
   );

   /**
    * Buffer plus byte in, buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_now_playing_screen_appear(RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status);

   /**
    * Two buffers consumed, one returned.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_page(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_row(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Returns a byte instead of a buffer, so the two consumed inputs are the only allocations
    * involved.
    */
   public final native byte uniffi_music_and_more_core_fn_func_bi_sent_on(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_set_fetch_id(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Four buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_stamp_appended_rows(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_tile(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, UniffiRustCallStatus status
   );

   /**
    * Parameter order is buffer, byte, buffer, int, buffer. Only the three buffers transfer
    * ownership.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_transport_click(
      RustBuffer.ByValue buf, byte flag, RustBuffer.ByValue buf2, int n, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_upsell_appear(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_bi_upsell_click(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Although the answer is a single byte, all three argument buffers are still consumed by the
    * call.
    */
   public final native byte uniffi_music_and_more_core_fn_func_browse_blocked(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   /**
    * Takes a buffer, an int and two floats and returns a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel(
      RustBuffer.ByValue buf, int n, float f, float f2, UniffiRustCallStatus status
   );

   /**
    * Same parameter shape as browse_carousel, but the result is a raw float and needs no freeing.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_carousel_drag_pos(
      RustBuffer.ByValue buf, int n, float f, float f2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel_feed(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Its neighbour browse_carousel_header_bar takes the same buffer-plus-float shape, and both
    * return caller-owned buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel_header(RustBuffer.ByValue buf, float f, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel_header_bar(RustBuffer.ByValue buf, float f, UniffiRustCallStatus status);

   /**
    * The int comes first here, before the two consumed buffers, and the result is a raw int.
    */
   public final native int uniffi_music_and_more_core_fn_func_browse_carousel_keep_position(
      int n, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Three floats in, one float out. No memory crosses the boundary, so on success nothing needs
    * releasing.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_carousel_settle_velocity(
      float f, float f2, float f3, UniffiRustCallStatus status
   );

   /**
    * Returns a raw int computed from a buffer, two ints and two floats.
    */
   public final native int uniffi_music_and_more_core_fn_func_browse_carousel_snap(
      RustBuffer.ByValue buf, int n, int n2, float f, float f2, UniffiRustCallStatus status
   );

   /**
    * Same shape as browse_carousel_drag_pos, with an int result instead of a float.
    */
   public final native int uniffi_music_and_more_core_fn_func_browse_carousel_snap_target(
      RustBuffer.ByValue buf, int n, float f, float f2, UniffiRustCallStatus status
   );

   /**
    * Purely scalar call: two ints and a byte in, an int out.
    */
   public final native int uniffi_music_and_more_core_fn_func_browse_carousel_step(int n, int n2, byte flag, UniffiRustCallStatus status);

   /**
    * Scalars in, yet the result is a buffer that must be freed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel_tap(int n, int n2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel_title(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_column(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Returns a raw float and consumes the one buffer passed to it.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_grid_page_pad(RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_search(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_search_chips(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * The float and the int follow both buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_search_result(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, int n, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_shelf(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, UniffiRustCallStatus status
   );

   /**
    * Parameter order is buffer, buffer, byte, buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_skeleton(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   /**
    * Takes two buffers, a float, an int and a byte, and returns a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_grid_status_on_page(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, int n, byte flag, UniffiRustCallStatus status
   );

   /**
    * Consumes two buffers and returns a float directly.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_grid_tile_w(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Consumes two buffers and takes a byte; the float result needs no cleanup.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_grid_toast_bottom(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, UniffiRustCallStatus status
   );

   /**
    * Takes no input and returns a fresh buffer on each call.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_home_page(UniffiRustCallStatus status);

   /**
    * Two buffers in, byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_browse_is_carousel_tab(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_browse_recent_at_start(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Takes no arguments and returns a raw float, so calling it allocates nothing.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_scroll_hint_distance_share(UniffiRustCallStatus status);

   /**
    * Takes one long and returns a byte, with no buffers involved.
    */
   public final native byte uniffi_music_and_more_core_fn_func_browse_scroll_hint_done(long value, UniffiRustCallStatus status);

   /**
    * A buffer, a long and three bytes in, a byte out. Only the buffer is consumed.
    */
   public final native byte uniffi_music_and_more_core_fn_func_browse_scroll_hint_due(
      RustBuffer.ByValue buf, long value, byte flag, byte flag2, byte flag3, UniffiRustCallStatus status
   );

   /**
    * A long in, a float out, both by value.
    */
   public final native float uniffi_music_and_more_core_fn_func_browse_scroll_hint_shift(long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_search_hint(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_skeleton_sections(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Four floats and an int in, an int out. This is a pure scalar call whose only failure channel
    * is the status.
    */
   public final native int uniffi_music_and_more_core_fn_func_browse_visible_tiles(
      float f, float f2, float f3, float f4, int n, UniffiRustCallStatus status
   );

   /**
    * Two consumed buffers give a byte result.
    */
   public final native byte uniffi_music_and_more_core_fn_func_cancels_unstarted_on_failure(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_captions_need_video(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Takes no input; the returned buffer still needs freeing after it is read.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_captions_pref_key(UniffiRustCallStatus status);

   /**
    * The captions_prefs_* functions each return a new buffer rather than changing their input,
    * which Rust has already taken ownership of.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_captions_prefs_initial(RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_captions_prefs_to_stored(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_captions_prefs_toggled(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_captions_prefs_with_choice(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * The byte leads, then three buffers are consumed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_captions_view(
      byte flag, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_cloud_item_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_dcp_failure_message(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_decide(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_device_class_id(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The byte comes before the buffer in this signature.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_device_picker_hint(byte flag, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_device_sessions_request(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_devices_config_request(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_devices_for_item_request(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_devices_request(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * Debug-text shape again: one buffer consumed, one returned.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_drm_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A long and two buffers in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_emp_at_track_end(long value, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_drm(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_emp_follows_playlist_file(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Takes no input and returns a raw long, so nothing is allocated.
    */
   public final native long uniffi_music_and_more_core_fn_func_emp_idle_teardown_ms(UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_emp_is_video(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_emp_keeps_stream_duration(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * The two longs sit between the buffers; a swapped long pair compiles and passes the wrong
    * values.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_last_track_after_seek_for(
      RustBuffer.ByValue buf, long value, long value2, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Three longs sit between two consumed buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_last_track_json_for(
      RustBuffer.ByValue buf, long value, long value2, long value3, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * A buffer, a long and a buffer, returning a caller-owned buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_last_track_restore_for(
      RustBuffer.ByValue buf, long value, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * A byte in and a byte out; no allocation takes place.
    */
   public final native byte uniffi_music_and_more_core_fn_func_emp_last_track_saves_on_seek(byte flag, UniffiRustCallStatus status);

   /**
    * Seven buffers and no scalars. All of them pass to Rust, and the single result buffer must be
    * freed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_license_request(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      RustBuffer.ByValue buf4,
      RustBuffer.ByValue buf5,
      RustBuffer.ByValue buf6,
      RustBuffer.ByValue buf7,
      UniffiRustCallStatus status
   );

   /**
    * Consumes a buffer and answers with a raw int.
    */
   public final native int uniffi_music_and_more_core_fn_func_emp_loop_mode_android(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Has the opposite shape of emp_loop_mode_android: an int in and a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_loop_mode_from_android(int n, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_media_id(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers, then two bytes.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_metadata(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, byte flag2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_parse_license(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_parse_play(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, RustBuffer.ByValue buf5, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_play_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * No arguments, with a buffer result.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_playlist_file_limits(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_playlist_file_stream(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * An int, a byte and an int in, a byte out. The call is purely scalar.
    */
   public final native byte uniffi_music_and_more_core_fn_func_emp_retry_playback_error(int n, byte flag, int n2, UniffiRustCallStatus status);

   /**
    * A long and a byte in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_emp_stall_give_up(long value, byte flag, UniffiRustCallStatus status);

   /**
    * The double sits between two consumed buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_state_extras(RustBuffer.ByValue buf, double d, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_emp_stream_format(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_emp_stream_url_allowed(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Consumes a buffer and returns a raw long.
    */
   public final native long uniffi_music_and_more_core_fn_func_emp_supported_actions(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two bytes in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_emp_video_tracks_enabled(byte flag, byte flag2, UniffiRustCallStatus status);

   /**
    * Returns nothing, so the status is the only output. Success or an error code there is the
    * entire result of the call, and any error buffer left in the status must be freed after
    * reading.
    */
   public final native void uniffi_music_and_more_core_fn_func_ensure_success(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A single long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_eoq_loading_metric(long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_feature_gates_from_json(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_header_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Parameter order is buffer, long, byte, long, with a byte result.
    */
   public final native byte uniffi_music_and_more_core_fn_func_held_bool(RustBuffer.ByValue buf, long value, byte flag, long value2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_home_view_config_request(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_http_request_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_http_request_ffi_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_http_response_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The byte precedes the buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_idle_timeout(byte flag, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_is_own_player(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Returns a raw long from a buffer, two longs around a byte, and a third long.
    */
   public final native long uniffi_music_and_more_core_fn_func_jump_target(
      RustBuffer.ByValue buf, long value, byte flag, long value2, long value3, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_func_launch_keeps_page(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Two bytes and a long produce a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_launch_loading_metric(byte flag, byte flag2, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_launch_referrer(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Takes no arguments and returns a long; launch_timeout_ms below has the same shape.
    */
   public final native long uniffi_music_and_more_core_fn_func_launch_skeleton_fade_ms(UniffiRustCallStatus status);

   /**
    * Two buffers are consumed, then a long follows.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_launch_skeleton_step(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status);

   public final native long uniffi_music_and_more_core_fn_func_launch_timeout_ms(UniffiRustCallStatus status);

   /**
    * Three buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_link_account(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   /**
    * Takes no input. Its counterpart locale_allowlist_from_json instead consumes a buffer; both
    * return buffers to free.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_locale_allowlist_built_in(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_locale_allowlist_from_json(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A single byte in, a raw long out.
    */
   public final native long uniffi_music_and_more_core_fn_func_lyrics_manual_hold_ms(byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_lyrics_viewed_event(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_lyrics_viewed_report_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Four buffers are consumed by one call.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_lyrics_viewed_route(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * One buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_lyrics_viewed_via_dcp(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_media_list_config_request(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_media_list_request(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * Two buffers and a trailing long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_merge(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_metric_name(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_minerva_schemas(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * One buffer consumed, byte result.
    */
   public final native byte uniffi_music_and_more_core_fn_func_mini_bar_needs_cloud(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The byte comes after the third buffer and the long after the fourth. JNA cannot catch a call
    * that passes these in another order.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_mini_player_view_with(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      byte flag,
      RustBuffer.ByValue buf4,
      long value,
      RustBuffer.ByValue buf5,
      UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_move_to_many_request(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_native_app_version(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_network_outcome_of_failure(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_now_playing_session_id(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_art_fill(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A buffer and two ints in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_art_kind(RustBuffer.ByValue buf, int n, int n2, UniffiRustCallStatus status);

   /**
    * A buffer and a byte give a byte result.
    */
   public final native byte uniffi_music_and_more_core_fn_func_np_background_art_less(RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status);

   /**
    * The float sits between the buffer and the byte.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_background_for(RustBuffer.ByValue buf, float f, byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_background_kind(RustBuffer.ByValue buf, byte flag, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_background_layer(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * No input, with a raw long result.
    */
   public final native long uniffi_music_and_more_core_fn_func_np_background_video_fade_in_ms(UniffiRustCallStatus status);

   /**
    * Two buffers and a long in, a raw long out.
    */
   public final native long uniffi_music_and_more_core_fn_func_np_background_video_resume_ms(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_creator_box(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_more_glyph(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_more_mark(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * The int comes last, after both buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_more_menu(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, UniffiRustCallStatus status);

   /**
    * The float follows the two buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_more_row(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_place(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_slot_box(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_slot_fill(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_controls_with_facts(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * No input; the returned buffer is freed once read.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_extension_tab_pref_key(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_extension_tabs(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Nine parameters: three buffers, then byte, int, byte, byte, and a last buffer. All four
    * buffers are consumed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      byte flag,
      int n,
      byte flag2,
      byte flag3,
      RustBuffer.ByValue buf4,
      UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_alarm_chips(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_audio_skeleton(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * The int sits between the second and third buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_cc_menu_above(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   /**
    * A buffer, then a byte and a float.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_chrome(RustBuffer.ByValue buf, byte flag, float f, UniffiRustCallStatus status);

   /**
    * No input, with a raw float result; the overview alpha function further down has the same
    * shape.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_grid_control_plate_alpha(UniffiRustCallStatus status);

   /**
    * Three buffers, a byte and a fourth buffer in, with a raw float result.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_grid_cue_bottom(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, byte flag, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * Same arguments as np_grid_cue_bottom plus a trailing float, but the result is an int.
    */
   public final native int uniffi_music_and_more_core_fn_func_np_grid_cue_lines(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, byte flag, RustBuffer.ByValue buf4, float f, UniffiRustCallStatus status
   );

   /**
    * One byte in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_display_mode_label(byte flag, UniffiRustCallStatus status);

   /**
    * Parameter order is buffer, buffer, float, int, buffer, float, float.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_extension_header_with(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, int n, RustBuffer.ByValue buf3, float f2, float f3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_failed_line(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_header(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * The long and the byte follow the buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_live_band(
      RustBuffer.ByValue buf, long value, byte flag, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_live_row(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, UniffiRustCallStatus status
   );

   /**
    * Unlike the neighbouring no-argument alpha functions, this returns a buffer, so its result
    * must be lifted and freed rather than read directly.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_loading_dot_opacity(UniffiRustCallStatus status);

   /**
    * A buffer and an int in, a raw float out.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_grid_lyric_offset(
      RustBuffer.ByValue buf, int n, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_lyrics(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_mini_controls_plate(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_mini_player(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, RustBuffer.ByValue buf5, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_mini_player_overview(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   /**
    * No input; the raw float needs no cleanup.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_grid_mini_player_overview_alpha(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_page_fit(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, byte flag, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_page_fit_art_less(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, byte flag, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_popover_above(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, int n, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_progress(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Three buffers, then byte, int and int.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_queue_panel(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, byte flag, int n, int n2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_queue_rows(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers in, a raw int out.
    */
   public final native int uniffi_music_and_more_core_fn_func_np_grid_rec_columns(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_recs(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_scrub_bubble(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, UniffiRustCallStatus status
   );

   /**
    * Five buffers and a trailing float.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_upsell_page(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      RustBuffer.ByValue buf4,
      RustBuffer.ByValue buf5,
      float f,
      UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_video_skeleton(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_video_state(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_video_with(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, byte flag, UniffiRustCallStatus status);

   /**
    * The byte comes last, after both buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_xray(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, UniffiRustCallStatus status);

   /**
    * Two buffers, then two ints.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_xray_dots(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, int n2, UniffiRustCallStatus status);

   /**
    * The float and the int follow the buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_grid_xray_sources(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, int n, UniffiRustCallStatus status);

   /**
    * A buffer and two ints in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_np_logo_single_colour(RustBuffer.ByValue buf, int n, int n2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_logo_trim(RustBuffer.ByValue buf, int n, int n2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_meta_lines(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * A buffer and a float in, a float out.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_overlay_alpha(RustBuffer.ByValue buf, float f, UniffiRustCallStatus status);

   /**
    * Two buffers and a float, with a raw float result.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_page_scrim(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, UniffiRustCallStatus status);

   /**
    * Four buffers, an int, then a fifth buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_page_text_scrim(
      RustBuffer.ByValue buf,
      RustBuffer.ByValue buf2,
      RustBuffer.ByValue buf3,
      RustBuffer.ByValue buf4,
      int n,
      RustBuffer.ByValue buf5,
      UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_picker_bands(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * A buffer and four floats in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_picker_play_on_rows(
      RustBuffer.ByValue buf, float f, float f2, float f3, float f4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_plate_on(RustBuffer.ByValue buf, int n, UniffiRustCallStatus status);

   /**
    * No input, with a buffer result.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_positions(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_radio_glow(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A buffer and two bytes in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_np_recs_shown(RustBuffer.ByValue buf, byte flag, byte flag2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_skeleton_kind(RustBuffer.ByValue buf, byte flag, byte flag2, UniffiRustCallStatus status);

   /**
    * A buffer and a double in, a raw int out.
    */
   public final native int uniffi_music_and_more_core_fn_func_np_speed_index(RustBuffer.ByValue buf, double d, UniffiRustCallStatus status);

   /**
    * A buffer and three bytes in, a raw float out.
    */
   public final native float uniffi_music_and_more_core_fn_func_np_text_scrim_alpha(
      RustBuffer.ByValue buf, byte flag, byte flag2, byte flag3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_ui_name(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_up_next_sheet(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, float f, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_upsell_connection(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_np_upsell_mirrored(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * The byte precedes the buffer, and the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_func_np_upsell_reserve(byte flag, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A buffer and two bytes in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_np_upsell_reserved(
      RustBuffer.ByValue buf, byte flag, byte flag2, UniffiRustCallStatus status
   );

   /**
    * Two buffers and two bytes in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_np_upsell_shown(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, byte flag2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_nps_layout_during_launch(RustBuffer.ByValue buf, byte flag, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Two buffers and a trailing long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_nps_view_config_request(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status);

   /**
    * One buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_open_now_playing_at_request(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A long sits between the first and second buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_operational_count(
      RustBuffer.ByValue buf, long value, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_operational_fields(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_operational_schema_id(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Same argument shape as operational_count.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_operational_timer(
      RustBuffer.ByValue buf, long value, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   /**
    * Takes no input and returns a long, like the other no-argument *_ms functions here.
    */
   public final native long uniffi_music_and_more_core_fn_func_optimistic_hold_ms(UniffiRustCallStatus status);

   /**
    * No input, with a buffer result.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_own_player_package(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_page_key(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_parse_devices(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_parse_media_list_in(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_parse_rows_page(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_play_item_on_request(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_play_with_correlation(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, RustBuffer.ByValue buf5, RustBuffer.ByValue buf6, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_player_engine_error_metric_name(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_player_media_session_metric_name(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_player_metric_with_mode(RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status);

   /**
    * A buffer, a long and a byte.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_pqm_metrics(
      RustBuffer.ByValue buf, long value, byte flag, UniffiRustCallStatus status
   );

   /**
    * Two buffers, an int, a buffer and a byte, with a byte result.
    */
   public final native byte uniffi_music_and_more_core_fn_func_rail_aml_shown(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, RustBuffer.ByValue buf3, byte flag, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_rail_focus_after_entry_removed(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers and an int.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_rail_grid_block(
      RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, UniffiRustCallStatus status
   );

   /**
    * The byte comes after the first buffer and the long after the second.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_rail_now_playing_entry(
      RustBuffer.ByValue buf, byte flag, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status
   );

   /**
    * No input and a raw long result.
    */
   public final native long uniffi_music_and_more_core_fn_func_rail_now_playing_hold_ms(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_rail_tab_icon(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Bytes on both sides of a single buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_rail_tv_entry_after(
      byte flag, RustBuffer.ByValue buf, byte flag2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_request_map_token(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers and an int.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_request_network_metrics(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, int n, UniffiRustCallStatus status);

   /**
    * A buffer, a long and a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_request_react_fetch_metric(
      RustBuffer.ByValue buf, long value, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_request_with_id(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_request_with_token(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_resume_action_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two longs in, a byte out, with no allocation.
    */
   public final native byte uniffi_music_and_more_core_fn_func_row_tap_after_swap_ignored(long value, long value2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_rows_page_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_same_app_open(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_save_request(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   /**
    * One byte in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_search_back(byte flag, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_search_call_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_search_call_request(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_search_view_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_section_query_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_section_request_for_person(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, RustBuffer.ByValue buf4, UniffiRustCallStatus status);

   /**
    * No input and a raw long result.
    */
   public final native long uniffi_music_and_more_core_fn_func_short_seek_step_ms(UniffiRustCallStatus status);

   /**
    * Two buffers in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_shows_launch_skeleton(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Two longs in, a raw float out.
    */
   public final native float uniffi_music_and_more_core_fn_func_simulated_progress_percent(long value, long value2, UniffiRustCallStatus status);

   /**
    * Three buffers, then a byte and a long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_skill_connection_metrics(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, byte flag, long value, UniffiRustCallStatus status);

   /**
    * No input and a raw long result.
    */
   public final native long uniffi_music_and_more_core_fn_func_skip_pending_ms(UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_func_speed_via_dcp(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_stream_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The byte leads, then a buffer and a long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_tile_launch_step(byte flag, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status);

   /**
    * No input and a raw long result.
    */
   public final native long uniffi_music_and_more_core_fn_func_tile_launch_tick_ms(UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_tile_shape_of_item(RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Two bytes in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_ui_marquee_line(byte flag, byte flag2, UniffiRustCallStatus status);

   /**
    * A buffer, two floats, two bytes.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_ui_marquee_plan(
      RustBuffer.ByValue buf, float f, float f2, byte flag, byte flag2, UniffiRustCallStatus status
   );

   /**
    * Two floats in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_ui_panel_surface(float f, float f2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_ui_profile(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * One double in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_update_speed_event(double d, UniffiRustCallStatus status);

   /**
    * The double comes first, then two consumed buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_update_speed_request(double d, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_upsell_debug_text(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * One buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_valid_launch_id(RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Parameter order is buffer, int, buffer, double, with a raw int result.
    */
   public final native int uniffi_music_and_more_core_fn_func_wash_text_backdrop(
      RustBuffer.ByValue buf, int n, RustBuffer.ByValue buf2, double d, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_wash_treatment(RustBuffer.ByValue buf, int n, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Two ints in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_func_wash_veil_rule(int n, int n2, UniffiRustCallStatus status);

   /**
    * No input and a raw long result.
    */
   public final native long uniffi_music_and_more_core_fn_func_xray_rotate_ms(UniffiRustCallStatus status);

   /**
    * One int in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_func_xray_rotates(int n, UniffiRustCallStatus status);

   /**
    * Takes only the table and no call status, so these registrations have no channel to report a
    * failure back to Java. The static block is their only caller here, and it passes tables held
    * in static fields so that they stay reachable after the call returns.
    */
   public final native void uniffi_music_and_more_core_fn_init_callback_vtable_clockffi(UniffiVTableCallbackInterfaceClockFfi vtable);

   public final native void uniffi_music_and_more_core_fn_init_callback_vtable_httptransportcallbackffi(
      UniffiVTableCallbackInterfaceHttpTransportCallbackFfi vtable
   );

   public final native void uniffi_music_and_more_core_fn_init_callback_vtable_metricssinkffi(UniffiVTableCallbackInterfaceMetricsSinkFfi vtable);

   /**
    * Same registration shape as the other five, taking one structure with no status.
    */
   public final native void uniffi_music_and_more_core_fn_init_callback_vtable_nowplayingobserver(UniffiVTableCallbackInterfaceNowPlayingObserver vtable);

   public final native void uniffi_music_and_more_core_fn_init_callback_vtable_nowplayingportffi(
      UniffiVTableCallbackInterfaceNowPlayingPortFfi vtable
   );

   public final native void uniffi_music_and_more_core_fn_init_callback_vtable_tokenproviderffi(UniffiVTableCallbackInterfaceTokenProviderFfi vtable);

   /**
    * Apart from the clone functions, this is the only method that turns a receiver handle into a
    * raw long.
    */
   public final native long uniffi_music_and_more_core_fn_method_appstoreloop_now_playing(long ptr, UniffiRustCallStatus status);

   /**
    * The second long is passed by value alongside the receiver handle. The void result means
    * failure shows only in the status.
    */
   public final native void uniffi_music_and_more_core_fn_method_appstoreloop_set_now_playing_observer(long ptr, long value, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_appstoreloop_set_now_playing_platform_port(long ptr, long value, UniffiRustCallStatus status);

   /**
    * Every browseload method except view ends with two longs before the status. This one adds a
    * third long ahead of them, and each returns a buffer to free.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_config_failed(
      long ptr, long value, long value2, long value3, UniffiRustCallStatus status
   );

   /**
    * The consumed buffer sits between the first long and the final pair of longs.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_config_loaded(
      long ptr, long value, RustBuffer.ByValue buf, long value2, long value3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_foreground(long ptr, long value, long value2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_hidden(long ptr, long value, long value2, UniffiRustCallStatus status);

   /**
    * Takes a buffer first, then the pair of longs.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_linked(
      long ptr, RustBuffer.ByValue buf, long value, long value2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_network_back(
      long ptr, long value, long value2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_nothing_drawn_due(
      long ptr, long value, long value2, long value3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_open(
      long ptr, RustBuffer.ByValue buf, long value, long value2, UniffiRustCallStatus status
   );

   /**
    * Two buffers and a byte precede the pair of longs.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_played_item(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, long value, long value2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_resumed(long ptr, long value, long value2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_retry_due(
      long ptr, long value, long value2, long value3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_reveal_due(
      long ptr, long value, long value2, long value3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_rows_failed(
      long ptr, long value, RustBuffer.ByValue buf, long value2, long value3, UniffiRustCallStatus status
   );

   /**
    * Two buffers sit between the first long and the final pair.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_rows_loaded(
      long ptr, long value, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value2, long value3, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_shown(long ptr, long value, long value2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_try_again(long ptr, long value, long value2, UniffiRustCallStatus status);

   /**
    * Takes only the receiver and returns a caller-owned buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_browseload_view(long ptr, UniffiRustCallStatus status);

   /**
    * Two bytes in, with a buffer result.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empdialoggate_busy_changed(long ptr, byte flag, byte flag2, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empdialoggate_cancel(long ptr, byte flag, UniffiRustCallStatus status);

   /**
    * Consumes a buffer and answers with a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_empdialoggate_hides(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empdialoggate_start(long ptr, byte flag, UniffiRustCallStatus status);

   /**
    * Only the receiver is passed, and a buffer comes back.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empdialoggate_timeout(long ptr, UniffiRustCallStatus status);

   /**
    * The one method declared for empidlegate; it consumes one buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empidlegate_on_event(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Takes only the receiver; the returned buffer must still be freed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_emppublisher_clear(long ptr, UniffiRustCallStatus status);

   /**
    * Buffer, byte, buffer after the receiver.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_emppublisher_on_event(long ptr, RustBuffer.ByValue buf, byte flag, RustBuffer.ByValue buf2, UniffiRustCallStatus status);

   /**
    * Only the receiver; the result is a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_current(long ptr, UniffiRustCallStatus status);

   /**
    * Void with only the receiver, so the status alone shows whether it worked.
    */
   public final native void uniffi_music_and_more_core_fn_method_empqueue_end(long ptr, UniffiRustCallStatus status);

   /**
    * Returns a raw long with no allocation.
    */
   public final native long uniffi_music_and_more_core_fn_method_empqueue_generation(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_jump_to(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_loop_mode(long ptr, UniffiRustCallStatus status);

   /**
    * A buffer and a byte in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_empqueue_next_waits(long ptr, RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status);

   /**
    * A long and a buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_empqueue_on_prefetch(
      long ptr, long value, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Same arguments as on_prefetch, but the result is a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_on_track(
      long ptr, long value, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_prefetch(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_prefetched(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_restore(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers are consumed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_set_loop(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * The byte comes before the consumed buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_set_shuffle(long ptr, byte flag, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * The double comes before the consumed buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_set_speed(long ptr, double d, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Returns a byte from the receiver alone.
    */
   public final native byte uniffi_music_and_more_core_fn_method_empqueue_shuffle(long ptr, UniffiRustCallStatus status);

   /**
    * Buffer, byte, buffer after the receiver.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_skip(
      long ptr, RustBuffer.ByValue buf, byte flag, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Returns a raw double with no buffer.
    */
   public final native double uniffi_music_and_more_core_fn_method_empqueue_speed(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empqueue_start(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A long in, nothing returned.
    */
   public final native void uniffi_music_and_more_core_fn_method_empqueue_update_failed(long ptr, long value, UniffiRustCallStatus status);

   /**
    * Two longs in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_empresumecheck_moving(
      long ptr, long value, long value2, UniffiRustCallStatus status
   );

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_empresumecheck_reset(long ptr, UniffiRustCallStatus status);

   /**
    * A long in, nothing returned.
    */
   public final native void uniffi_music_and_more_core_fn_method_emptyreturntimer_close(long ptr, long value, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_emptyreturntimer_has_shown(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_emptyreturntimer_open(long ptr, UniffiRustCallStatus status);

   /**
    * Despite the _ms suffix, the result is a serialized buffer to lift and free, not a raw long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_emptyreturntimer_take_held_ms(long ptr, UniffiRustCallStatus status);

   /**
    * A buffer, a byte and a long in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_emptyreturntimer_tick(
      long ptr, RustBuffer.ByValue buf, byte flag, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empupnext_items(long ptr, byte flag, UniffiRustCallStatus status);

   /**
    * Two ints in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_empupnext_move_row(long ptr, int n, int n2, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_empupnext_note_prefetched(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_empupnext_on_track(
      long ptr, long value, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_empupnext_reorderable(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empupnext_request(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A long, a byte and a buffer in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empupnext_skip_next(
      long ptr, long value, byte flag, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Void, so the consumed buffer and the long produce no direct result.
    */
   public final native void uniffi_music_and_more_core_fn_method_empupnext_sync(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * Only the receiver goes in, and a caller-owned buffer comes out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empupnext_take_log(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_empupnext_tapped(long ptr, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_empupnext_track(long ptr, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_lyricsviewedtracker_customer_changed(long ptr, UniffiRustCallStatus status);

   /**
    * A buffer and two floats in, with a void result.
    */
   public final native void uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lines_at(
      long ptr, RustBuffer.ByValue buf, float f, float f2, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_hidden(long ptr, UniffiRustCallStatus status);

   /**
    * Two buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_lyricsviewedtracker_lyrics_shown(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_miniresume_has_record(long ptr, UniffiRustCallStatus status);

   /**
    * Void after consuming two buffers and a long.
    */
   public final native void uniffi_music_and_more_core_fn_method_miniresume_note_launch(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status
   );

   /**
    * Two buffers and two longs in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_miniresume_observe(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, long value2, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_miniresume_own_resume_failed(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_miniresume_record_session(long ptr, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_miniresume_resume_failed(long ptr, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_miniresume_resume_timed_out(long ptr, long value, UniffiRustCallStatus status);

   /**
    * The long sits between the two consumed buffers.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_miniresume_resume_with(
      long ptr, RustBuffer.ByValue buf, long value, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_miniresume_resuming(long ptr, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_miniresume_seek_due(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * Takes a buffer besides the receiver and returns a new buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_miniresume_to_json(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_nowplayingfeed_launch_failed(long ptr, UniffiRustCallStatus status);

   /**
    * A buffer and a byte in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_nowplayingfeed_launch_video(
      long ptr, RustBuffer.ByValue buf, byte flag, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_nowplayingfeed_launching(long ptr, long value, UniffiRustCallStatus status);

   /**
    * A buffer and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_nowplayingfeed_merged(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * Void; note_launch_uri has the same argument shape.
    */
   public final native void uniffi_music_and_more_core_fn_method_nowplayingfeed_note_launch(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_nowplayingfeed_note_launch_uri(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_nowplayingfeed_note_rated(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_nowplayingfeed_offer(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_nowplayingfeed_page_request(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_nowplayingfeed_timed_out(long ptr, long value, UniffiRustCallStatus status);

   /**
    * One long in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_nowplayingfeed_waits_for_launch_uri(
      long ptr, long value, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_npextensionview_back(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_npextensionview_open_tab(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_npextensionview_select(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Void, so the consumed buffer is its only input and the status is its only output.
    */
   public final native void uniffi_music_and_more_core_fn_method_npextensionview_set_tabs(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_npextensionview_show_player(long ptr, UniffiRustCallStatus status);

   /**
    * Only the receiver; the returned buffer must be freed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_npextensionview_take_picked_tab(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_npextensionview_toggle(long ptr, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_npextensionview_toggle_shown(long ptr, UniffiRustCallStatus status);

   /**
    * An int and a buffer in, a buffer out; fold below has the identical shape.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_npsload_fail(
      long ptr, int n, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_npsload_fold(
      long ptr, int n, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Only the receiver goes in; npsload_page below has the same shape.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_npsload_initial_requests(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_npsload_page(long ptr, UniffiRustCallStatus status);

   /**
    * Two doubles and a long in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_nptransport_choose_speed(long ptr, double d, double d2, long value, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_nptransport_new_item(long ptr, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_nptransport_playing(long ptr, byte flag, long value, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_nptransport_shuffle_on(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * A double and a long in, a raw double out.
    */
   public final native double uniffi_music_and_more_core_fn_method_nptransport_speed(long ptr, double d, long value, UniffiRustCallStatus status);

   /**
    * A byte and a long in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_nptransport_tap_play(long ptr, byte flag, long value, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_nptransport_tap_repeat(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_nptransport_tap_shuffle(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * Two buffers and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_nptransport_tap_thumb(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_nptransport_thumb(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_nptransport_view(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status
   );

   /**
    * Implements equality for pagerequest through UniFFI's trait-method naming. The second long is
    * the other object's handle, and the byte reports the comparison.
    */
   public final native byte uniffi_music_and_more_core_fn_method_pagerequest_uniffi_trait_eq_eq(long ptr, long value, UniffiRustCallStatus status);

   /**
    * A double and a long in, nothing returned.
    */
   public final native void uniffi_music_and_more_core_fn_method_positionmodel_choose_speed(
      long ptr, double d, long value, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_positionmodel_duration_known(long ptr, UniffiRustCallStatus status);

   /**
    * Two longs in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_positionmodel_hold_target(long ptr, long value, long value2, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_positionmodel_known(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_positionmodel_new_item(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_positionmodel_observe(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_positionmodel_play_pause_pressed(long ptr, UniffiRustCallStatus status);

   /**
    * Two longs in, a raw long out.
    */
   public final native long uniffi_music_and_more_core_fn_method_positionmodel_position(long ptr, long value, long value2, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_positionmodel_seek(
      long ptr, long value, long value2, UniffiRustCallStatus status
   );

   /**
    * One double in, a raw double out.
    */
   public final native double uniffi_music_and_more_core_fn_method_positionmodel_shown_speed(long ptr, double d, UniffiRustCallStatus status);

   /**
    * A buffer and a long in, a byte out; skipping and try_skip share this shape.
    */
   public final native byte uniffi_music_and_more_core_fn_method_positionmodel_shows_playing(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_positionmodel_skip_failed(long ptr, UniffiRustCallStatus status);

   public final native byte uniffi_music_and_more_core_fn_method_positionmodel_skipping(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_positionmodel_try_skip(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_providerlogos_entries(long ptr, UniffiRustCallStatus status);

   /**
    * A buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_providerlogos_remember_wordmark(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_providerlogos_to_json(long ptr, UniffiRustCallStatus status);

   /**
    * Two buffers in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_rowcache_restore(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_rowcache_search_scope(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_rowcache_to_json(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * A long and a buffer in, a byte out; fold below matches this shape.
    */
   public final native byte uniffi_music_and_more_core_fn_method_searchsession_fail(
      long ptr, long value, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_searchsession_focus_on_enter(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native byte uniffi_music_and_more_core_fn_method_searchsession_fold(
      long ptr, long value, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * One long in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_searchsession_is_current(long ptr, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_searchsession_retry(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_searchsession_select_filter(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Two buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_searchsession_start(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_searchsession_typed(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Only the receiver; the result is a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_searchsession_view(long ptr, UniffiRustCallStatus status);

   /**
    * Only the receiver; the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_seekhold_cancel(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_seekhold_new_item(long ptr, UniffiRustCallStatus status);

   /**
    * A byte and a long in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_seekhold_press(
      long ptr, byte flag, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_seekhold_preview(long ptr, long value, long value2, UniffiRustCallStatus status);

   /**
    * Three longs in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_seekhold_release(
      long ptr, long value, long value2, long value3, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_seekhold_set_step(long ptr, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_seekhold_take_due(long ptr, long value, UniffiRustCallStatus status);

   /**
    * A byte and three longs in, a raw long out.
    */
   public final native long uniffi_music_and_more_core_fn_method_seekhold_tap(
      long ptr, byte flag, long value, long value2, long value3, UniffiRustCallStatus status
   );

   /**
    * Three longs in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_seekhold_tick(long ptr, long value, long value2, long value3, UniffiRustCallStatus status);

   /**
    * The _ms result arrives as a buffer to free, not as a raw long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_seekhold_wait_ms(long ptr, long value, UniffiRustCallStatus status);

   /**
    * One long in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_sessionselector_note_play(long ptr, long value, UniffiRustCallStatus status);

   /**
    * Returns a buffer despite the _ms suffix.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_sessionselector_recheck_at_ms(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_sessionselector_select(long ptr, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_sessionselector_selected_session_id(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_sessionselector_set_active(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_sessionselector_set_launched(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Void after consuming two buffers.
    */
   public final native void uniffi_music_and_more_core_fn_method_sessionselector_set_restored(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_sessionselector_take_own_resume_failed(long ptr, UniffiRustCallStatus status);

   /**
    * One buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_sessionselector_update(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_speedcoalescer_answered(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_speedcoalescer_new_item(long ptr, UniffiRustCallStatus status);

   /**
    * One long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_speedcoalescer_take_due(long ptr, long value, UniffiRustCallStatus status);

   /**
    * A double and a long in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_speedcoalescer_tap(long ptr, double d, long value, UniffiRustCallStatus status);

   /**
    * Same buffer-returning shape as the other wait_ms method.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_speedcoalescer_wait_ms(long ptr, long value, UniffiRustCallStatus status);

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_on_background(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_page_hidden(long ptr, UniffiRustCallStatus status);

   /**
    * Two buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrybrowserender_page_slots(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Void after consuming one buffer.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_failed(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * A buffer and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_parsed(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_response(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_unchanged(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_drawn(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_page_shown(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * A buffer, a byte and a long in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_shown(
      long ptr, RustBuffer.ByValue buf, byte flag, long value, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowserender_tab_switch(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * A buffer, two ints and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrybrowserender_tile_created(
      long ptr, RustBuffer.ByValue buf, int n, int n2, long value, UniffiRustCallStatus status
   );

   /**
    * Like tile_created, with a second long.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrybrowserender_tile_drawn(
      long ptr, RustBuffer.ByValue buf, int n, int n2, long value, long value2, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_telemetrybrowsestart_cached(long ptr, UniffiRustCallStatus status);

   /**
    * An int and a byte in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_telemetrybrowsestart_content_home_ends(
      long ptr, int n, byte flag, UniffiRustCallStatus status
   );

   /**
    * One byte in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrybrowsestart_on_structure(
      long ptr, byte flag, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryinstanceids_id(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_account(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Two longs in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_background(
      long ptr, long value, long value2, UniffiRustCallStatus status
   );

   /**
    * Two longs and a buffer in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_foreground(
      long ptr, long value, long value2, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * Only the receiver; the result is a buffer.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryinstanceids_saved(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_give_up(long ptr, UniffiRustCallStatus status);

   /**
    * One buffer in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_is_launched_session(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_art(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_controls(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_failed(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * A byte, a buffer and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_launch(
      long ptr, byte flag, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * One byte in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_now_playing(
      long ptr, byte flag, UniffiRustCallStatus status
   );

   /**
    * Two buffers and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_shown(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, long value, UniffiRustCallStatus status
   );

   /**
    * Two buffers in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_telemetryonceperimpression_first(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Buffer, long, byte, buffer after the receiver.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrystartmetrics_end(
      long ptr, RustBuffer.ByValue buf, long value, byte flag, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetrystartmetrics_on_background(long ptr, UniffiRustCallStatus status);

   /**
    * One long in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrystartmetrics_on_foreground(long ptr, long value, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_telemetrystartmetrics_prevent(
      long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   /**
    * The _ms result arrives as a buffer to free.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_deadline_ms(long ptr, UniffiRustCallStatus status);

   /**
    * A byte and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_on_playing(
      long ptr, byte flag, long value, UniffiRustCallStatus status
   );

   /**
    * A long, a byte and a buffer in, void.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_start(
      long ptr, long value, byte flag, RustBuffer.ByValue buf, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrytouchoutcome_tick(long ptr, long value, UniffiRustCallStatus status);

   /**
    * Two buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrytsb_on_change(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetrytsb_on_directive(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryupf_on_error(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetryupf_on_new_item(long ptr, UniffiRustCallStatus status);

   /**
    * One byte in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryupf_on_started(long ptr, byte flag, UniffiRustCallStatus status);

   /**
    * Only the receiver; the result is a byte.
    */
   public final native byte uniffi_music_and_more_core_fn_method_telemetryupsellappear_first_show(long ptr, UniffiRustCallStatus status);

   public final native void uniffi_music_and_more_core_fn_method_telemetryupsellappear_held(long ptr, UniffiRustCallStatus status);

   /**
    * Void after consuming three buffers.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetryupsellappear_item(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, RustBuffer.ByValue buf3, UniffiRustCallStatus status
   );

   public final native void uniffi_music_and_more_core_fn_method_telemetryupsellappear_left(long ptr, UniffiRustCallStatus status);

   /**
    * Two buffers in, one out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryvideobackground_update(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * Void with only the receiver.
    */
   public final native void uniffi_music_and_more_core_fn_method_telemetryvisualupl_clear(long ptr, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_telemetryvisualupl_on_render_complete(long ptr, RustBuffer.ByValue buf, UniffiRustCallStatus status);

   /**
    * Two buffers in, a byte out.
    */
   public final native byte uniffi_music_and_more_core_fn_method_telemetryvisualupl_start(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, UniffiRustCallStatus status
   );

   /**
    * One long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_videochrome_interact(long ptr, long value, UniffiRustCallStatus status);

   /**
    * A byte and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_videochrome_set_audio_mode(
      long ptr, byte flag, long value, UniffiRustCallStatus status
   );

   /**
    * A buffer and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_videochrome_set_holds(
      long ptr, RustBuffer.ByValue buf, long value, UniffiRustCallStatus status
   );

   /**
    * A byte and a long in, a buffer out.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_videochrome_tap(long ptr, byte flag, long value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_videochrome_tick(long ptr, long value, UniffiRustCallStatus status);

   /**
    * Two buffers, two bytes and a long after the receiver; the result is a buffer that must be
    * lifted and then freed.
    */
   public final native RustBuffer.ByValue uniffi_music_and_more_core_fn_method_videochrome_update(
      long ptr, RustBuffer.ByValue buf, RustBuffer.ByValue buf2, byte flag, byte flag2, long value, UniffiRustCallStatus status
   );
}
