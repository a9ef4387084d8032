package com.amazon.minerva.client.thirdparty.configuration;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;

/**
 * Stand-in for the third-party Minerva SDK (not served here): holds the app's custom metrics
 * configuration last synced from remote configuration.
 */
public class MetricsConfigurationHelper {
    private Configuration customMetricsConfiguration;

    public synchronized void setCustomMetricsConfiguration(Configuration configuration) {
        customMetricsConfiguration = configuration;
    }
}
