/*
 * Fetches an OAuth access token for the current MAP account and can fetch it ahead of time in the
 * background. getToken builds an options Bundle and asks TokenManagement for the token under the
 * package-specific key supplied by AccessTokenFetcher. It then blocks on the returned future.
 * prewarm runs one such request through an Executor with a 30-minute minimum lifetime and no
 * forced refresh, and only logs the elapsed time or the failure.
 */
package com.amazon.audiohome.auth

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.TokenKeys
import com.amazon.identity.auth.device.api.TokenManagement
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

class AuthTokenFetcher internal constructor(
    private val tokenManagement: TokenManagement,
    private val mapAccountManager: MAPAccountManager,
    private val accessTokenFetcher: AccessTokenFetcher
) {

    /**
     * Supplies the token key for the request; the default implementation derives it from the app's
     * package name.
     */
    interface AccessTokenFetcher {
        fun getAccessToken(): String
    }

    class DefaultAccessTokenFetcher(context: Context) : AccessTokenFetcher {
        private val packageName: String = context.packageName

        override fun getAccessToken(): String {
            return TokenKeys.getAccessTokenKeyForPackage(packageName)
        }
    }

    constructor(context: Context) : this(
        TokenManagement(context),
        MAPAccountManager(context),
        DefaultAccessTokenFetcher(context)
    )

    /**
     * Wraps a failure from MAP token retrieval.
     */
    class MAPException(private val throwable: Throwable) : RuntimeException(
        throwable.message,
        throwable
    )

    @Throws(MAPException::class, InterruptedException::class, ExecutionException::class)
    fun getToken(minimumTokenTTLInMilliseconds: Double, forceRefresh: Boolean): String? {
        // This is read outside the try block, so an exception from the key lookup propagates
        // without being wrapped.
        val accessTokenKey = accessTokenFetcher.getAccessToken()

        try {
            val tokenOptions = Bundle()
            // toLong truncates the Double TTL, e.g. 1800000.9 becomes 1800000 ms.
            tokenOptions.putLong(
                "com.amazon.identity.auth.device.api.TokenKeys.Options.OAuthAccessTokenTTLInMilliSec",
                minimumTokenTTLInMilliseconds.toLong()
            )
            tokenOptions.putBoolean(
                "com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken",
                forceRefresh
            )
            val account = mapAccountManager.account
            // get() waits for MAP to return the token bundle or fail.
            val accessTokenBundle = tokenManagement.getToken(
                account, accessTokenKey, tokenOptions, null
            ).get()
            // Returns null when the bundle has no value under this key.
            return accessTokenBundle.getString("value_key")
        } catch (e: Exception) {
            Log.e(TAG, "Error retrieving access token: ${e.message}")
            // Interruption and execution failures pass through unchanged. Every other exception is
            // wrapped in the nested MAPException, which AuthModule also forwards to its error
            // callback.
            if (e is InterruptedException || e is ExecutionException) {
                throw e
            } else {
                throw MAPException(e)
            }
        }
    }

    /**
     * The default executor starts a new named thread on every call.
     */
    fun prewarm(executor: Executor = Executor(::startPrewarmThread)) {
        executor.execute { prewarmMapToken(this) }
    }

    companion object {
        private const val TAG = "AuthTokenFetcher"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
         */
        const val PREWARM_TTL_MS: Double = 30.0 * 60.0 * 1000.0

        private fun startPrewarmThread(runnable: Runnable) {
            Thread(runnable, "AuthTokenFetcher-prewarm").start()
        }

        private fun prewarmMapToken(fetcher: AuthTokenFetcher) {
            val startMs = SystemClock.elapsedRealtime()
            try {
                fetcher.getToken(PREWARM_TTL_MS, false)
                Log.i(TAG, "Prewarmed MAP token in ${SystemClock.elapsedRealtime() - startMs}ms")
            } catch (e: Exception) {
                Log.w(TAG, "MAP token prewarm failed, JS will fetch on demand: ${e.message}")
            }
        }
    }
}
