/*
 * Contract for the DRM provisioning and key request round trips for a scheme UUID, each returning
 * response bytes or throwing MediaDrmCallbackException.
 */
package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.UUID;

public interface MediaDrmCallback {
  byte[] executeProvisionRequest(UUID uuid, NamedPayload request) throws MediaDrmCallbackException;

  byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException;
}
