package com.amazon.audiohome.arcusconfig

import C0.i_2

import H2.a_2
import H2.b
import H2.c_2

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
        // Everything below, including the account and marketplace lookups, runs on a new
        // single-thread executor rather than the caller's thread.
        Executors.newSingleThreadExecutor().execute {
            var customerId: String? = null
            try {
                customerId = MAPAccountManager(context).account
            } catch (e: Exception) {
                Log.w(TAG, "Could not get customer ID for Arcus attributes", e)
            }

            var pfm: String? = null
            try {
                pfm = MarketplaceIdFetcher(context).preferredMarketplaceId
            } catch (e: Exception) {
                Log.w(TAG, "Could not get marketplace ID for Arcus attributes", e)
            }

            // Customer and marketplace IDs are fetched once and shared by every entry. A failed
            // lookup leaves the value null, so that attribute is skipped and the sync still runs.
            for ((key, config) in ARCUS_CONFIGS) {
                try {
                    val builder = c_2.a_2(context, config.appConfigId)
                    // Malformed fallback JSON throws here. The catch below logs it and skips only
                    // this entry.
                    builder.c = JSONObject(config.defaultValue)
                    val manager = builder.a()

                    val attributes = manager.d
                    if (customerId != null) {
                        attributes.a("customerId", customerId)
                    }
                    if (pfm != null) {
                        attributes.a("pfm", pfm)
                    }

                    val listener: b = object : b {
                        override fun onConfigurationModified(config: a_2) {
                            Log.i(TAG, "$key: synced (modified)")
                        }

                        override fun onConfigurationUnmodified(config: a_2) {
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
                    syncExecutor.submit(i_2(manager, 1, listener))
                    // shutdown() still runs the task already submitted, then lets the thread end.
                    syncExecutor.shutdown()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to initialize $key", e)
                }
            }
        }
    }
}
