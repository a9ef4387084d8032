/*
 * A Runnable that releases one native object through UniFFI-generated bindings. The methodId picks
 * one of thirty free functions. Each branch does nothing for a zero handle. Otherwise it creates a
 * new call status, passes it with the handle to the free function, then hands that status to
 * CoreBindingsKt.checkCallStatus with CallErrorHandler.INSTANCE. Both fields are final, so an
 * instance always frees the same handle in the same way. Running it more than once repeats the
 * same native free call on the same handle.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

// Frees the native object behind handle; methodId selects the matching free function.
public final class NativeReleaser implements Runnable {
    /**
     * Values 0 to 28 each have their own free function; any other value, negatives included,
     * reaches the telemetrystartmetrics one.
     */
    public final int methodId;
    /**
     * Zero marks the absence of a native object; every branch skips its call then.
     */
    public final long handle;

    public NativeReleaser(int methodId, long handle) {
        this.methodId = methodId;
        this.handle = handle;
    }

    @Override
    public final void run() {
        // The error handler and handle are read once into locals, and every branch uses them.
        int rtValue = this.methodId;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        long aLong = this.handle;
        switch (rtValue) {
            // 0 frees an appstoreloop object.
            case 0:
                if (aLong != 0) {
                    // A new status is made for each call, so no two runs share a status object.
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_appstoreloop(aLong, status);
                    // The status is checked only after the free call has returned.
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 1 frees a browseload object.
            case 1:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_browseload(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 2 frees an empdialoggate object.
            case 2:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_empdialoggate(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 3 frees an empidlegate object.
            case 3:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_empidlegate(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 4 frees an emppublisher object.
            case 4:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_emppublisher(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 5 frees an empqueue object.
            case 5:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_empqueue(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 6 frees an empresumecheck object.
            case 6:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_empresumecheck(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 7 frees an empupnext object.
            case 7:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_empupnext(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 8 frees an emptyreturntimer object.
            case 8:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_emptyreturntimer(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 9 frees a lyricsviewedtracker object.
            case 9:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_lyricsviewedtracker(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 10 frees a miniresume object.
            case 10:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_miniresume(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 11 frees a nowplayingfeed object.
            case 11:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_nowplayingfeed(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 12 frees a nowplayingstorehandle object.
            case 12:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_nowplayingstorehandle(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 13 frees an npextensionview object.
            case 13:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_npextensionview(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 14 frees an nptransport object.
            case 14:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_nptransport(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 15 frees an npsload object.
            case 15:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_npsload(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 16 frees a pagerequest object.
            case 16:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_pagerequest(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 17 frees a positionmodel object.
            case 17:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_positionmodel(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 18 frees a providerlogos object.
            case 18:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_providerlogos(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 19 frees a rowcache object.
            case 19:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_rowcache(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 20 frees a searchsession object.
            case 20:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_searchsession(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 21 frees a seekhold object.
            case 21:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_seekhold(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 22 frees a sessionselector object.
            case 22:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_sessionselector(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 23 frees a speedcoalescer object.
            case 23:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_speedcoalescer(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 24 frees a telemetrybrowserender object.
            case 24:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_telemetrybrowserender(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 25 frees a telemetrybrowsestart object.
            case 25:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_telemetrybrowsestart(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 26 frees a telemetryinstanceids object.
            case 26:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_telemetryinstanceids(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 27 frees a telemetrynowplayingdrawn object.
            case 27:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_telemetrynowplayingdrawn(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // 28 frees a telemetryonceperimpression object.
            case 28:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_telemetryonceperimpression(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
            // Every methodId outside 0 to 28 lands here, so a wrong id still frees the handle, but
            // as a telemetrystartmetrics object.
            default:
                if (aLong != 0) {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_free_telemetrystartmetrics(aLong, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                }
                break;
        }
    }
}
