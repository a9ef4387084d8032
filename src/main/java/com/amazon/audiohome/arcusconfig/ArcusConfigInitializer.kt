/*
 * Builds a remote configuration manager for every entry in ARCUS_CONFIGS and starts one sync per
 * entry, with all of the work kept off the caller's thread. initialize queues one task on a
 * single-thread executor and returns at once. That task first looks up the account and the
 * preferred marketplace ID, and either lookup falls back to null if it throws. It then seeds each
 * manager with its entry's fallback JSON, tags it with whichever attributes were found, and syncs
 * it on a thread of its own. Sync outcomes are only logged, and nothing is reported back to the
 * caller.
 */
package com.amazon.audiohome.arcusconfig

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager

import android.content.Context
import android.util.Log

import com.amazon.audiohome.auth.MarketplaceIdFetcher
import com.amazon.identity.auth.device.api.MAPAccountManager

import java.util.concurrent.Executors

import org.json.JSONObject

/**
 * Initializes all Arcus Remote Config managers and starts a background sync
 * for each of them.
 */
object ArcusConfigInitializer {

    private const val TAG = "ArcusConfigInitializer"

    /**
     * Initialize all Arcus config managers on a background thread.
     */
    fun initialize(context: Context) {
        val initExecutor = Executors.newSingleThreadExecutor()
        initExecutor.execute {
            // Stays null when the lookup throws, so the attribute is skipped below instead of
            // stopping setup.
            var customerId: String? = null
            try {
                customerId = MAPAccountManager(context).account
            } catch (e: Exception) {
                Log.w(TAG, "Could not get customer ID for Arcus attributes", e)
            }

            var pfm: String? = null
            try {
                pfm = MarketplaceIdFetcher(context).getPreferredMarketplaceId()
            } catch (e: Exception) {
                Log.w(TAG, "Could not get marketplace ID for Arcus attributes", e)
            }

            for ((key, config) in ARCUS_CONFIGS) {
                // This try covers one entry at a time, so a bad entry is logged and the loop goes
                // on to the next key. An example is a defaultValue that JSONObject cannot parse.
                try {
                    val builder = RemoteConfigurationManager.Builder(context, config.appConfigId)
                    builder.withDefaultConfiguration(JSONObject(config.defaultValue))
                    val manager = builder.build()

                    val attributes = manager.openAttributes()
                    if (customerId != null) {
                        attributes.addAttribute("customerId", customerId)
                    }
                    if (pfm != null) {
                        attributes.addAttribute("pfm", pfm)
                    }

                    val listener: ConfigurationSyncCallback = object : ConfigurationSyncCallback {
                        override fun onConfigurationModified(config: Configuration) {
                            Log.i(TAG, "$key: synced (modified)")
                        }

                        override fun onConfigurationUnmodified(config: Configuration) {
                            Log.i(TAG, "$key: synced (unmodified)")
                        }

                        override fun onFailure(e: Exception) {
                            Log.e(TAG, "$key: sync failed", e)
                        }

                        override fun onThrottle(waitPeriodMillis: Long) {
                            // no-op
                        }
                    }
                    val syncExecutor = Executors.newSingleThreadExecutor()
                    // shutdown right after submit lets the queued sync finish and then frees the
                    // thread.
                    syncExecutor.submit { manager.sync(listener) }
                    syncExecutor.shutdown()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to initialize $key", e)
                }
            }
        }
        // Called after execute, so the queued task still runs, but the executor accepts no further
        // tasks.
        initExecutor.shutdown()
    }
}
