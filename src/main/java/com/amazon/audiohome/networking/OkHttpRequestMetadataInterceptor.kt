/*
 * Carries per-request logging metadata in request headers. The logging listener's factory reads
 * these headers from the call's original request, and this interceptor removes them from the
 * request it passes on down the chain.
 */
package com.amazon.audiohome.networking

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class OkHttpRequestMetadataInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val newRequest = request.newBuilder()

    // Metadata headers are only used locally and are stripped before sending
    newRequest.removeHeader(REQUEST_ID_HEADER)
    newRequest.removeHeader(METRIC_NAME_HEADER)
    newRequest.removeHeader(METRIC_COMPONENT_HEADER)
    newRequest.removeHeader(METRIC_SUBCOMPONENT_HEADER)
    return chain.proceed(newRequest.build())
  }

  companion object {
    const val REQUEST_ID_HEADER = "requestId"
    const val METRIC_NAME_HEADER = "metricName"
    const val METRIC_COMPONENT_HEADER = "metricComponent"
    const val METRIC_SUBCOMPONENT_HEADER = "metricSubcomponent"

    fun extractRequestMetadata(request: Request): LoggingEventListener.RequestMetadata {
      val headers = request.headers
      val requestId = headers.get(REQUEST_ID_HEADER)
      val metricName = headers.get(METRIC_NAME_HEADER)
      val metricComponent = headers.get(METRIC_COMPONENT_HEADER)
      val metricSubcomponent = headers.get(METRIC_SUBCOMPONENT_HEADER)

      // Both requestId and metricName must be present; for example, a requestId without a
      // metricName is dropped and replaced by a fresh UUID with no metric name, so no metric is
      // emitted.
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
