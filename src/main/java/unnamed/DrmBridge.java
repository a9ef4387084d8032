/*
 * Declares the DRM operations a player calls on sessions identified by byte arrays: key requests,
 * provisioning, key status, key restore, secure-stop release, an ExoMediaDrm event listener and
 * closing. Several methods declare Android MediaDrm exceptions that callers must handle.
 */
package unnamed;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmBridge {
    /**
     * Optional hook with an empty default, so implementations that ignore it need no override.
     */
    default void onSessionKeys(byte[] data, PlayerId sessionKey) {
    }

    void closeSession(byte[] data);

    /**
     * Can throw NotProvisionedException, which the caller must catch or propagate.
     */
    NamedPayload createKeyRequest(byte[] scope, List list, int type, HashMap params) throws NotProvisionedException;

    CryptoConfig getKeyRequest(byte[] data);

    byte[] getProvisionRequest() throws MediaDrmException;

    Map queryKeyStatus(byte[] data);

    void restoreKeys(byte[] first, byte[] second);

    void setListener(ExoMediaDrm.OnEventListener listener);

    int getSecurityLevel();

    Metadata getPropertyHandle();

    boolean hasSessionKeys(byte[] data, String name);

    byte[] provideProvisionResponse(byte[] first, byte[] second) throws DeniedByServerException, NotProvisionedException;

    void releaseSecureStop(byte[] data) throws DeniedByServerException;

    void close();
}
