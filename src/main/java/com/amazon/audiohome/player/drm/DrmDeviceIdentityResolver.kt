package com.amazon.audiohome.player.drm

import android.content.Context
import android.util.Log

import com.amazon.audiohome.auth.CustomerAttributeStoreWrapper
import com.amazon.identity.auth.device.api.CustomerAttributeKeys
import com.amazon.identity.auth.device.api.CustomerAttributeStore
import com.amazon.identity.auth.device.api.MAPAccountManager

import java.util.concurrent.TimeUnit

/**
 * Resolves DMLS device credentials (DSN + device type) via the
 * MAP Customer Attribute Store.
 *
 * Usage:
 * ```
 * val resolver = DrmDeviceIdentityResolver(context)
 * val identity = resolver.resolveAll()
 * val dsn = identity.dsn
 * ```
 *
 * Resolution is blocking (5 s per attribute). Call from a background
 * coroutine, never from the main thread.
 */
class DrmDeviceIdentityResolver(
    private val mapAccountManager: MAPAccountManager,
    private val customerAttributeStore: CustomerAttributeStoreWrapper,
    private val dsnKey: String,
    private val deviceTypeKey: String,
) {
    constructor(context: Context) : this(
        mapAccountManager = MAPAccountManager(context),
        customerAttributeStore = CustomerAttributeStoreWrapper(
            CustomerAttributeStore.getInstance(context)
        ),
        dsnKey = CustomerAttributeKeys.getDsnKeyForPackage(context.packageName),
        deviceTypeKey = CustomerAttributeKeys.getDeviceTypeKeyForPackage(context.packageName),
    )

    companion object {
        private const val TAG = "DrmDeviceIdentityResolver"
        private const val ATTRIBUTE_TIMEOUT_SECONDS = 5L
    }

    /**
     * Resolve all DMLS device credentials from the MAP store.
     *
     * @return [DeviceIdentity] with account name, DSN and device type; fields
     *         are null when they cannot be resolved
     */
    fun resolveAll(): DeviceIdentity {
        val account = try {
            @Suppress("DEPRECATION")
            mapAccountManager.account
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get MAP account", e)
            return DeviceIdentity()
        }

        if (account == null) {
            Log.w(TAG, "No MAP account; cannot resolve device identity")
            return DeviceIdentity()
        }

        return DeviceIdentity(
            customerId = account,
            deviceId = resolveAttribute(account, dsnKey),
            deviceType = resolveAttribute(account, deviceTypeKey),
        )
    }

    /**
     * Blocking read of a single MAP customer attribute.
     *
     * @return the attribute value, or null if it is missing, blank or the lookup fails.
     */
    private fun resolveAttribute(account: String, key: String): String? {
        return try {
            val bundle = customerAttributeStore
                .getAttribute(account, key, null)
                .get(ATTRIBUTE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            customerAttributeStore.getValue(bundle!!)?.ifBlank { null }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to resolve MAP attribute '$key': ${e.message}")
            null
        }
    }
}
