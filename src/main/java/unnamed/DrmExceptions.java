/*
 * Recognizes MediaDrm state exceptions and reads an error code from their platform diagnostic
 * info. getDiagnosticCode casts without checking, so test with isDrmStateException first.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.common.util.Util;

public abstract class DrmExceptions {
    public static boolean isDrmStateException(Throwable th) {
        return th instanceof MediaDrm.MediaDrmStateException;
    }

    public static int getDiagnosticCode(Throwable th) {
        return Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) th).getDiagnosticInfo());
    }
}
