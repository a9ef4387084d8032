package com.amazon.audiohome.networking

import java.util.UUID
import l9.D_2
import l9.t_2
import l9.z_2

class OkHttpRequestMetadataInterceptor : t_2 {
  override fun intercept(chain: t_2.a_2): D_2 {
    val request = chain.e()
    val newRequest = request.a()

    // Metadata headers are only used locally and are stripped before sending
    newRequest.c.f(REQUEST_ID_HEADER)
    newRequest.c.f(METRIC_NAME_HEADER)
    newRequest.c.f(METRIC_COMPONENT_HEADER)
    newRequest.c.f(METRIC_SUBCOMPONENT_HEADER)
    return chain.a(newRequest.b())
  }

  companion object {
    /**
     * These names must match the headers callers attach. Both the intercept method and the
     * extraction code depend on them.
     */
    const val REQUEST_ID_HEADER = "requestId"
    const val METRIC_NAME_HEADER = "metricName"
    const val METRIC_COMPONENT_HEADER = "metricComponent"
    const val METRIC_SUBCOMPONENT_HEADER = "metricSubcomponent"

    fun extractRequestMetadata(request: z_2): LoggingEventListener.RequestMetadata {
      val headers = request.c
      val requestId = headers.e(REQUEST_ID_HEADER)
      val metricName = headers.e(METRIC_NAME_HEADER)
      val metricComponent = headers.e(METRIC_COMPONENT_HEADER)
      val metricSubcomponent = headers.e(METRIC_SUBCOMPONENT_HEADER)

      // Both requestId and metricName are required. If either is missing, every supplied value is
      // discarded, including the component values, and a random UUID is used. For example, a
      // requestId without a metricName produces a fresh UUID and no metric.
      return if (requestId != null && metricName != null) {
        LoggingEventListener.RequestMetadata(
          requestId,
          metricName,
          metricComponent,
          metricSubcomponent,
        )
      } else {
        LoggingEventListener.RequestMetadata(
          UUID.randomUUID().toString(),
          null,
          null,
          null,
        )
      }
    }
  }
}
