package com.amazon.audiohome.networking

import S4.g_2
import S4.h_2
import com.amazon.audiohome.metrics.MetricsService
import l9.x_2

class CustomOkHttpClientFactory(private val metricsService: MetricsService) : g_2 {
  override fun createNewNetworkModuleClient(): x_2 {
    val builder = h_2.b()

    val metadataInterceptor = OkHttpRequestMetadataInterceptor()

    // The listener factory reads the metadata headers from the call, and this interceptor removes
    // them from the request it forwards.
    builder.c.add(metadataInterceptor)

    // A new listener is created for every call.
    builder.e = LoggingEventListener.Factory(metricsService)

    val selector =
        CorePlaneOkHttpDNSSelector(CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST)
    // A changed DNS selector invalidates the builder's cached state
    if (selector != builder.l) {
      builder.A = null
    }
    builder.l = selector

    return x_2(builder)
  }
}
