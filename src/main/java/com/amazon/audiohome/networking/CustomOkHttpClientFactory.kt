/*
 * Supplies React Native's network module with an OkHttp client built from the provider's default
 * builder, plus the metadata-stripping interceptor, a per-call logging listener and a DNS selector
 * in IPv4-first mode.
 */
package com.amazon.audiohome.networking

import com.amazon.audiohome.metrics.MetricsService
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import okhttp3.OkHttpClient

class CustomOkHttpClientFactory(private val metricsService: MetricsService) : OkHttpClientFactory {
  override fun createNewNetworkModuleClient(): OkHttpClient {
    val builder = OkHttpClientProvider.createClientBuilder()

    val metadataInterceptor = OkHttpRequestMetadataInterceptor()

    builder.addInterceptor(metadataInterceptor)

    // The factory builds each call's listener from the call's original request, so it still sees
    // the metadata headers that the interceptor later removes.
    builder.eventListenerFactory(LoggingEventListener.Factory(metricsService))

    val selector =
        CorePlaneOkHttpDNSSelector(CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST)
    // A changed DNS selector invalidates the builder's cached state (dns() does this)
    builder.dns(selector)

    return builder.build()
  }
}
