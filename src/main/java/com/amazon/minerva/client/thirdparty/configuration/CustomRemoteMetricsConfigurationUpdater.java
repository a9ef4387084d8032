/*
 * Receives the outcome of a remote configuration sync and applies it to the metrics configuration.
 * Whether the fetched configuration changed or not, it is passed to the helper and the current
 * wall-clock time is stored under "lastCustomArcusSyncTimeMillis" in shared preferences. Failures
 * and throttling are only logged, so the stored sync time and the configuration are left as they
 * were.
 */
package com.amazon.minerva.client.thirdparty.configuration;

import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;

public class CustomRemoteMetricsConfigurationUpdater implements ConfigurationSyncCallback {

    private static final String TAG = "CustomRemoteMetricsConfigurationUpdater";

    // Store the metrics configuration.
    private MetricsConfigurationHelper mMetricsConfigurationHelper;
    // Parse and read local asset configuration file.
    private AssetFileParser mAssetFileParser;
    // Store sync time.
    private SharedPreferences mSharedPreferences;

    public CustomRemoteMetricsConfigurationUpdater(final MetricsConfigurationHelper metricsConfigurationHelper,
                                                   final AssetFileParser assetFileParser,
                                                   final SharedPreferences sharedPreferences) {
        mMetricsConfigurationHelper = metricsConfigurationHelper;
        mAssetFileParser = assetFileParser;
        mSharedPreferences = sharedPreferences;
    }

    @Override
    public void onConfigurationModified(final Configuration configuration) {
        // Update the metrics configuration with newly fetched reconfiguration.
        mMetricsConfigurationHelper.setCustomMetricsConfiguration(configuration);
        Log.i(TAG, "Customer's Remote configuration is changed, and update local metric configurations.");
        // apply() writes asynchronously. The timestamp is written only after the helper call
        // returns, so an exception from the helper leaves the sync time unchanged.
        mSharedPreferences.edit().putLong("lastCustomArcusSyncTimeMillis", System.currentTimeMillis()).apply();
    }

    @Override
    public void onConfigurationUnmodified(final Configuration configuration) {
        // Update the metrics configuration with newly fetched reconfiguration.
        mMetricsConfigurationHelper.setCustomMetricsConfiguration(configuration);
        Log.i(TAG, "Customer's  Remote configuration is unchanged, "
                + "but still update local metric configurations to ensure the match.");
        // Uses the same key as the modified case, so both outcomes count as a completed sync.
        mSharedPreferences.edit().putLong("lastCustomArcusSyncTimeMillis", System.currentTimeMillis()).apply();
    }

    @Override
    public void onFailure(final Exception exception) {
        Log.e(TAG, "Customer's  Remote configuration sync failed, and wait for next cycle.", exception);
    }

    @Override
    public void onThrottle(final long retryAfterMillis) {
        // Integer division truncates: 90000 ms logs as 1 minute, and any value under 60000 ms logs
        // as 0 minutes.
        final long retryIntervalMinutes = retryAfterMillis / 1000 / 60;
        Log.w(TAG, String.format(
                "Customer's  Remote configuration sync was throttled, and can retry in %d minutes."
                , retryIntervalMinutes));
    }
}
