/*
 * Looks up customer attributes of the current MAP account and exposes two of them: preferred
 * marketplace ("PFM") and country of residence ("COR"). Both public methods go through
 * getCustomerAttributes. It issues every query first and then waits on each future in turn. Both
 * public methods wrap any failure in a new MAPException, including a MAPException already thrown
 * inside.
 */
package com.amazon.audiohome.auth

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.amazon.identity.auth.device.api.CustomerAttributeStore
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.MAPFuture
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MarketplaceIdFetcher internal constructor(
    private val mapAccountManager: MAPAccountManager,
    private val customerAttributeStoreWrapper: CustomerAttributeStoreWrapper
) {
    constructor(context: Context) : this(
        MAPAccountManager(context),
        CustomerAttributeStoreWrapper(CustomerAttributeStore.getInstance(context))
    )

    private fun getCustomerAttributes(attributeKeys: List<String>): Map<String, String> {
        val account = mapAccountManager.account

        // Start all attribute queries
        val attributeQueries: MutableMap<String, MAPFuture<Bundle>> = HashMap()
        // A repeated key overwrites its earlier future, so the result holds one entry per distinct
        // key.
        for (key in attributeKeys) {
            // account!! throws NullPointerException when there is no account. This happens outside
            // the per-future try, so only the public methods' catch wraps it.
            attributeQueries[key] = customerAttributeStoreWrapper.getAttribute(account!!, key, null)
        }

        // Wait for each result; any failure is rethrown as MAPException
        val attributeResults: MutableMap<String, String> = HashMap()
        for (entry in attributeQueries.entries) {
            val key = entry.key
            val future = entry.value
            try {
                // Each wait is capped at 30 seconds per key. A timeout is wrapped like any other
                // failure.
                val attributeBundle = future[CUSTOMER_ATTRIBUTE_TIMEOUT.first, CUSTOMER_ATTRIBUTE_TIMEOUT.second]
                attributeResults[key] = customerAttributeStoreWrapper.getValue(attributeBundle!!)
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
                throw MAPException(e)
            }
        }
        return attributeResults
    }

    @Throws(MAPException::class)
    fun getCountryOfResidence(): String? {
        try {
            val cor = getCustomerAttributes(listOf("COR"))["COR"]
            Log.i(TAG, "Country of residence fetched: $cor")
            return cor
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            throw MAPException(e)
        }
    }

    @Throws(MAPException::class)
    fun getPreferredMarketplaceId(): String? {
        try {
            val preferredMarketplaceId = getCustomerAttributes(listOf("PFM"))["PFM"]
            Log.i(TAG, "Marketplace id fetched: $preferredMarketplaceId")
            return preferredMarketplaceId
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            throw MAPException(e)
        }
    }

    companion object {
        private const val TAG = "MarkteplaceIdFetcher"
        private val CUSTOMER_ATTRIBUTE_TIMEOUT = Pair(30L, TimeUnit.SECONDS)
    }
}
