/*
 * Serves the remote config entries to the React Native JS layer as JSON strings resolved through a
 * Promise. Both bridge methods share the lazily built managers map, so the managers are created on
 * the first call to either method. getConfiguration reads each manager's current configuration
 * synchronously. syncConfiguration starts one sync per manager on a separate thread and gathers
 * the callbacks into one JSON object. Each outcome, whether modified, unmodified, failed or
 * throttled, counts toward completion, and neither method ever rejects its promise.
 */
package com.amazon.audiohome.arcusconfig

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager

import android.util.Log

import com.amazon.audiohome.NativeArcusConfigSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

import java.util.concurrent.Executors

import org.json.JSONObject

/**
 * React Native bridge module exposing Arcus Remote Config to the JS layer.
 *
 * [getConfiguration] resolves with the current values of all entries.
 * [syncConfiguration] fires background syncs for all entries and resolves
 * when every managed entry has reported back.
 */
class ArcusConfigModule(reactContext: ReactApplicationContext) : NativeArcusConfigSpec(reactContext) {

    companion object {
        const val NAME = "ArcusConfig"
        private const val TAG = "ArcusConfigModule"
    }

    /**
     * Managers for every config entry, created on first use.
     */
    private val managers: Map<String, RemoteConfigurationManager> by lazy {
        // mapValues keeps each key, so the result keys in both methods match the ARCUS_CONFIGS
        // keys. Unlike the initializer, these managers get no attributes.
        ARCUS_CONFIGS.mapValues { (_, config) ->
            val builder = RemoteConfigurationManager.Builder(reactContext.applicationContext, config.appConfigId)
            builder.withDefaultConfiguration(JSONObject(config.defaultValue))
            builder.build()
        }
    }

    override fun getName(): String = NAME

    override fun getConfiguration(promise: Promise?) {
        try {
            val result = JSONObject()
            for ((key, manager) in managers) {
                result.put(key, manager.openConfiguration().getAsJsonObject())
            }
            promise?.resolve(result.toString())
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read configuration", e)
            // Any exception throws away the partial result and resolves with null instead of
            // rejecting, so the JS side must check for null.
            promise?.resolve(null)
        }
    }

    override fun syncConfiguration(promise: Promise?) {
        val result = JSONObject()
        // Counted down once per callback, always while holding the lock on result, because the
        // syncs report from separate threads. Example: with two entries, the first callback leaves
        // 1 and the second reaches 0 and resolves.
        var pending = managers.size

        for ((key, manager) in managers) {
            val listener: ConfigurationSyncCallback = object : ConfigurationSyncCallback {
                override fun onConfigurationModified(config: Configuration) {
                    synchronized(result) {
                        val entry = JSONObject()
                        entry.put("status", "modified")
                        entry.put("configuration", config.getAsJsonObject())
                        result.put(key, entry)
                        // Only the callback that brings the count to zero resolves the promise,
                        // and it stores its own entry first.
                        if (--pending == 0) {
                            promise?.resolve(result.toString())
                        }
                    }
                }

                override fun onConfigurationUnmodified(config: Configuration) {
                    synchronized(result) {
                        val entry = JSONObject()
                        entry.put("status", "unmodified")
                        entry.put("configuration", config.getAsJsonObject())
                        result.put(key, entry)
                        if (--pending == 0) {
                            promise?.resolve(result.toString())
                        }
                    }
                }

                override fun onFailure(e: Exception) {
                    Log.e(TAG, "Sync failed for $key", e)
                    synchronized(result) {
                        val entry = JSONObject()
                        entry.put("status", "error")
                        // A null exception message falls back to fixed text, so an error entry
                        // always has an errorMessage.
                        entry.put("errorMessage", e.message ?: "Unknown error")
                        result.put(key, entry)
                        if (--pending == 0) {
                            promise?.resolve(result.toString())
                        }
                    }
                }

                // A throttled sync still counts as answered and reports its wait time instead of a
                // configuration.
                override fun onThrottle(waitPeriodMillis: Long) {
                    synchronized(result) {
                        val entry = JSONObject()
                        entry.put("status", "throttled")
                        entry.put("waitPeriodMillis", waitPeriodMillis)
                        result.put(key, entry)
                        if (--pending == 0) {
                            promise?.resolve(result.toString())
                        }
                    }
                }
            }
            // A fresh thread per manager lets the syncs run in parallel, and shutdown after submit
            // frees each thread once its sync ends.
            val e = Executors.newSingleThreadExecutor()
            e.submit { manager.sync(listener) }
            e.shutdown()
        }
    }
}
