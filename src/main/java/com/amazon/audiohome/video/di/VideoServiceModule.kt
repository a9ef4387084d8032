/*
 * Provides one app-wide PqmClient, built with the preferred marketplace id, a token supplier and a
 * logger that writes to Logcat.
 */
package com.amazon.audiohome.video.di

import android.content.Context
import android.util.Log
import com.amazon.audiohome.auth.AuthTokenFetcher
import com.amazon.audiohome.auth.MarketplaceIdFetcher
import com.amazon.audiohome.pqm.client.PqmClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VideoServiceModule {

    private const val DEFAULT_MARKETPLACE = "ATVPDKIKX0DER"

    @Provides
    @Singleton
    fun providePqmClient(
        @ApplicationContext context: Context,
    ): PqmClient {
        val auth = AuthTokenFetcher(context)
        // A null result or any exception from the fetcher falls back to DEFAULT_MARKETPLACE, so
        // building the client does not fail at this step.
        val marketplaceId = try {
            MarketplaceIdFetcher(context).getPreferredMarketplaceId() ?: DEFAULT_MARKETPLACE
        } catch (_: Exception) {
            DEFAULT_MARKETPLACE
        }
        return PqmClient(
            marketplaceId,
            { auth.getToken(60000.0, false) },
            { s: String -> Log.i("PqmHttpClient", s) },
        )
    }
}
