package amazon.speech.util;

import unnamed.Assert;
import android.content.Context;

/**
 * Provides the storage locations for DAVS.
 */
public class StorageForDavs {

    /**
     * The path of the secured storage location for DAVS.
     */
    final static String SECURED_STORAGE_PATH = "/data/securedStorageLocation";

    /**
     * Returns the root directory for DAVS storage.
     *
     * @param ctx The context.
     * @param usePrivateDir Whether to use private directory or secured directory.
     * @return The path of the private files directory or of the secured storage.
     */
    public String getRootDir(Context ctx, boolean usePrivateDir) {
        // A null context reports an error and returns null, so callers must handle a null path.
        if (ctx == null) {
            Assert.report("Context must not be null");
            return null;
        }

        if (usePrivateDir) {
            return ctx.getFilesDir().getAbsolutePath();
        } else {
            // A fixed absolute path that does not depend on the context; the same value as
            // getSecuredStoragePath().
            return SECURED_STORAGE_PATH;
        }
    }

    public String getSecuredStoragePath() {
        return SECURED_STORAGE_PATH;
    }
}
