/*
 * Passes attribute requests and value extraction straight through to CustomerAttributeStore. This
 * gives MarketplaceIdFetcher an instance it can receive through its internal constructor instead
 * of calling the static getValueOrAttributeDefault directly.
 */
package com.amazon.audiohome.auth

import android.os.Bundle
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.CustomerAttributeStore
import com.amazon.identity.auth.device.api.MAPFuture

class CustomerAttributeStoreWrapper(
    private val customerAttributeStore: CustomerAttributeStore
) {

    @Throws(MAPException::class)
    fun getAttribute(
        accountId: String,
        key: String,
        callback: Callback?
    ): MAPFuture<Bundle> {
        return customerAttributeStore.getAttribute(accountId, key, callback)
    }

    @Throws(MAPException::class)
    fun getValue(bundle: Bundle): String {
        return CustomerAttributeStore.getValueOrAttributeDefault(bundle)
    }
}
