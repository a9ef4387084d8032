package com.amazon.minerva.client.common.transport;

/**
 * Supplies the access token the metrics upload is signed with.
 */
public interface OAuthProvider {
    String getAccessToken();
}
