/*
 * Exposes MAP sign-in data to JavaScript as the React Native module "Auth". Token requests go to
 * AuthTokenFetcher, and marketplace and country lookups go to MarketplaceIdFetcher. The secondary
 * constructor builds both fetchers from the application context, while the internal primary
 * constructor accepts ready-made ones. Token results travel back through callbacks, while each
 * lookup resolves its promise with the value or rejects it with the thrown exception.
 */
package com.amazon.audiohome.auth

import com.amazon.audiohome.NativeAuthSpec
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.ExecutionException

class AuthModule internal constructor(
    reactContext: ReactApplicationContext,
    private val authTokenFetcher: AuthTokenFetcher,
    private val marketplaceIdFetcher: MarketplaceIdFetcher
) : NativeAuthSpec(reactContext) {

    override fun getName(): String = NAME

    constructor(reactContext: ReactApplicationContext) : this(
        reactContext,
        AuthTokenFetcher(reactContext.applicationContext),
        MarketplaceIdFetcher(reactContext.applicationContext)
    )

    /**
     * Calls getToken on the calling thread, so this waits for the MAP future to finish before any
     * callback fires or the promise resolves.
     */
    override fun getAuthToken(
        minimumTokenTTLInMilliseconds: Double,
        forceRefresh: Boolean,
        successCallback: Callback,
        errorCallback: Callback?,
        promise: Promise
    ) {
        try {
            successCallback.invoke(authTokenFetcher.getToken(minimumTokenTTLInMilliseconds, forceRefresh))
        } catch (ame: Exception) {
            // Only these three exception types reach errorCallback, and only when one was
            // supplied; any other exception is caught without invoking either callback.
            if ((ame is AuthTokenFetcher.MAPException || ame is InterruptedException || ame is ExecutionException) && errorCallback != null) {
                errorCallback.invoke(ame.message)
            }
        }
        // The token or error goes through the callbacks above.
        // The promise is always resolved with null.
        promise.resolve(null)
    }

    override fun getMarketplaceId(promise: Promise) {
        try {
            promise.resolve(marketplaceIdFetcher.getPreferredMarketplaceId())
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    override fun getCountryOfResidence(promise: Promise) {
        try {
            promise.resolve(marketplaceIdFetcher.getCountryOfResidence())
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    companion object {
        const val NAME = "Auth"
        const val TAG = "AuthModule"
    }
}
