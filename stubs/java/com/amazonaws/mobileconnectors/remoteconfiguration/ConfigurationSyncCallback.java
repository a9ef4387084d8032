package com.amazonaws.mobileconnectors.remoteconfiguration;

/**
 * Stand-in for the remote-config SDK's ConfigurationSyncCallback: how one sync ended.
 */
public interface ConfigurationSyncCallback {
    void onConfigurationModified(Configuration configuration);

    void onConfigurationUnmodified(Configuration configuration);

    void onFailure(Exception exception);

    void onThrottle(long retryAfterMillis);
}
