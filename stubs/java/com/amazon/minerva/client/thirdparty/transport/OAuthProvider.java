package com.amazon.minerva.client.thirdparty.transport;

/**
 * Stand-in for the third-party Minerva SDK (not served here): Supplies the access token an upload is signed with.
 */
public interface OAuthProvider {
    String getAccessToken();
}
