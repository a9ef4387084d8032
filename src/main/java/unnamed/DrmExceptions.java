package unnamed;

import android.media.MediaDrm;

public abstract class DrmExceptions {
    public static boolean isDrmStateException(Throwable th) {
        return th instanceof MediaDrm.MediaDrmStateException;
    }

    public static int getDiagnosticCode(Throwable th) {
        // Call only after isDrmStateException returns true, because any other throwable fails the
        // cast.
        return ValueUtils.toInt(ValueUtils.nonEmpty(((MediaDrm.MediaDrmStateException) th).getDiagnosticInfo()));
    }
}
