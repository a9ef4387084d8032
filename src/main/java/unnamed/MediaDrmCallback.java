package unnamed;

import java.util.UUID;

/**
 * Runs DRM provisioning and key requests for the uuid scheme, returning response bytes.
 */
public interface MediaDrmCallback {
  byte[] executeProvisionRequest(UUID uuid, NamedPayload request) throws DrmRequestException;

  byte[] executeKeyRequest(UUID uuid, ep0 request) throws DrmRequestException;
}
