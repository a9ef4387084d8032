/*
 * Runnable a cleaner runs for one native handle: it skips a zero handle, calls the free function
 * methodId picks with a fresh call status, then hands that status to the shared call check.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

/**
 * Frees the native object behind handle; methodId selects the free function of its type. The
 * other types are freed by NativeReleaser.
 */
public final class CleanerAction implements Runnable {
    public final int methodId;
    /**
     * 0 means no native object, and nothing is called.
     */
    public final long handle;

    public CleanerAction(int methodId, long handle) {
        this.methodId = methodId;
        this.handle = handle;
    }

    @Override
    public final void run() {
        long handle = this.handle;
        if (handle == 0) {
            return;
        }
        // A new status for each run, so nothing carries over from an earlier native call.
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        // Ids 0 to 5 pick the telemetry types; any other id, negative ones included, falls to the
        // default and frees the handle as the video chrome type, so methodId must match the
        // handle's type.
        switch (this.methodId) {
            case 0:
                lib.uniffi_music_and_more_core_fn_free_telemetrytouchoutcome(handle, status);
                break;
            case 1:
                lib.uniffi_music_and_more_core_fn_free_telemetrytsb(handle, status);
                break;
            case 2:
                lib.uniffi_music_and_more_core_fn_free_telemetryupf(handle, status);
                break;
            case 3:
                lib.uniffi_music_and_more_core_fn_free_telemetryupsellappear(handle, status);
                break;
            case 4:
                lib.uniffi_music_and_more_core_fn_free_telemetryvideobackground(handle, status);
                break;
            case 5:
                lib.uniffi_music_and_more_core_fn_free_telemetryvisualupl(handle, status);
                break;
            default:
                lib.uniffi_music_and_more_core_fn_free_videochrome(handle, status);
                break;
        }
        // Runs after whichever free function was called, with the status that call filled in.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    }
}
