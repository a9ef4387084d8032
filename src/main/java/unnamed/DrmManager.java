/*
 * Defines a DRM session source: readiness and state queries, listener add and remove, the scheme
 * UUID, whether a MIME type needs a secure decoder, and the current session and crypto config.
 */
package unnamed;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSession;
import java.util.UUID;

public interface DrmManager {
  boolean isReady();

  void addListener(DrmEventListener listener);

  void removeListener(DrmEventListener listener);

  UUID getUuid();

  int getState();

  boolean requiresSecureDecoder(String mimeType);

  CryptoConfig getCryptoConfig();

  DrmSession getSession();
}
