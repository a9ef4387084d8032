/*
 * Times each OkHttp call through its lifecycle events and logs every event with the milliseconds
 * elapsed since callStart. connectionAcquired, requestHeadersEnd or requestBodyEnd, and
 * responseHeadersStart record nanoTime stamps, and logSummary subtracts them in that order at
 * callEnd. responseHeadersEnd captures the server's request-id header. When the request carried a
 * metric name, the total latency is also recorded as a timer metric on an executor that all
 * listeners from the same Factory share.
 */
package com.amazon.audiohome.networking

import android.util.Log
import com.amazon.audiohome.metrics.MetricCategory
import com.amazon.audiohome.metrics.MetricType
import com.amazon.audiohome.metrics.MetricsService
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.nanoseconds
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * requestId defaults to the metadata id, which is a random UUID unless the request carried both
 * requestId and metricName; Factory always passes its shared executor, so the default executor
 * applies only to direct construction.
 */
class LoggingEventListener(
  private val metricsService: MetricsService,
  private val requestMetadata: RequestMetadata,
  private val executorService: ExecutorService = Executors.newSingleThreadExecutor(),
  private val requestId: String? = requestMetadata.requestId,
) : EventListener() {
  /**
   * Zero means the event never fired, and logSummary relies on that to detect an incomplete
   * timeline.
   */
  private var startNs: Long = 0
  private var connectionAcquiredNs: Long = 0
  private var requestBodyEndNs: Long = 0
  private var responseHeadersStartNs: Long = 0
  /**
   * Stays null, and is reported as "unknown", if no response headers arrived or the header was
   * absent.
   */
  private var amznRequestId: String? = null

  companion object {
    private const val TAG = "LoggingEventListener"
  }

  /**
   * Does nothing when no metric name was supplied; otherwise the dimensions are built and recorded
   * on the executor thread rather than on OkHttp's callback thread.
   */
  private fun emitMetrics(totalLatency: Long) {
    if (requestMetadata.metricName == null) {
      return
    }
    executorService.submit {
      val dimensions =
        mutableMapOf<String, Any>(
          "timer" to totalLatency,
          "requestId" to (amznRequestId ?: "unknown"),
        )

      requestMetadata.metricComponent?.let { component -> dimensions["component"] = component }
      requestMetadata.metricSubcomponent?.let { subcomponent ->
        dimensions["subcomponent"] = subcomponent
      }

      metricsService.recordMetric(
        requestMetadata.metricName,
        MetricType.TIMER,
        MetricCategory.OPERATIONAL,
        dimensions,
      )
    }
  }

  private fun logSummary() {
    val endNs = System.nanoTime()
    val totalTimeMs = endNs.minus(startNs).nanoseconds.inWholeMilliseconds

    // If any stamp is still zero, for example a call that never reached responseHeadersStart, only
    // a warning with the total is logged and no metric is emitted.
    if (
      startNs == 0L ||
        connectionAcquiredNs == 0L ||
        requestBodyEndNs == 0L ||
        responseHeadersStartNs == 0L
    ) {
      Log.w(TAG, "[$requestId] Something went wrong. Total latency $totalTimeMs")
      return
    }

    // Example: stamps at 0, 30, 35 and 120 ms, with callEnd at 150 ms, give setup 30, write 5,
    // wait 85, read 30 and a total of 150 ms.
    val connectionSetupMs = (connectionAcquiredNs - startNs).nanoseconds.inWholeMilliseconds
    val writeRequestMs = (requestBodyEndNs - connectionAcquiredNs).nanoseconds.inWholeMilliseconds
    val waitResponseMs =
      (responseHeadersStartNs - requestBodyEndNs).nanoseconds.inWholeMilliseconds
    val readResponseMs = (endNs - responseHeadersStartNs).nanoseconds.inWholeMilliseconds

    Log.i(
      TAG,
      "[$requestId] " +
        "Connection Setup: $connectionSetupMs ms, " +
        "Write Request: $writeRequestMs ms, " +
        "Wait for response: $waitResponseMs ms, " +
        "Read response: $readResponseMs ms. " +
        "Total: $totalTimeMs ms",
    )

    // Only reached from callEnd; failed calls go through callFailed, which never calls logSummary.
    emitMetrics(totalTimeMs)
  }

  private fun logWithTime(message: String) {
    val timeSinceStartNs = System.nanoTime().minus(startNs)
    val timeSinceStartMs = timeSinceStartNs.nanoseconds.inWholeMilliseconds
    Log.i(TAG, "[$requestId][${timeSinceStartMs} ms] $message")
  }

  override fun callStart(call: Call) {
    startNs = System.nanoTime()
    logWithTime("callStart: ${call.request()}")
  }

  override fun callEnd(call: Call) {
    logWithTime("callEnd")
    logSummary()
  }

  override fun callFailed(call: Call, ioe: IOException) {
    logWithTime("callFailed: ${ioe.message}")
  }

  override fun connectionAcquired(call: Call, connection: Connection) {
    connectionAcquiredNs = System.nanoTime()

    logWithTime("connectionAcquired: $connection")
  }

  override fun responseHeadersStart(call: Call) {
    responseHeadersStartNs = System.nanoTime()
    logWithTime("responseHeadersStart")
  }

  override fun requestFailed(call: Call, ioe: IOException) {
    logWithTime("requestFailed: ${ioe.message}")
  }

  override fun requestHeadersEnd(call: Call, request: Request) {
    // Requests without a body never reach requestBodyEnd, so the write phase ends here for them.
    requestBodyEndNs = System.nanoTime()
    logWithTime("requestHeadersEnd")
  }

  /**
   * For requests with a body, this overwrites the headers-end stamp, so the write phase includes
   * the body upload.
   */
  override fun requestBodyEnd(call: Call, byteCount: Long) {
    requestBodyEndNs = System.nanoTime()
    logWithTime("requestBodyEnd: byteCount=$byteCount")
  }

  override fun connectFailed(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    protocol: Protocol?,
    ioe: IOException,
  ) {
    logWithTime("connectFailed: $protocol $ioe")
  }

  override fun connectEnd(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    protocol: Protocol?,
  ) {
    logWithTime("connectEnd: $protocol")
  }

  override fun responseHeadersEnd(call: Call, response: Response) {
    amznRequestId = response.headers["x-amzn-requestid"]
    logWithTime("x-amzn-requestid: $amznRequestId")
  }

  override fun responseFailed(call: Call, ioe: IOException) {
    logWithTime("responseFailed: ${ioe.message}")
  }

  data class RequestMetadata(
    val requestId: String,
    val metricName: String?,
    val metricComponent: String?,
    val metricSubcomponent: String?,
  )

  /**
   * A single-thread executor per factory runs the metric submissions from all of its listeners one
   * at a time, in submission order.
   */
  open class Factory(private val metricsService: MetricsService) : EventListener.Factory {
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    override fun create(call: Call): EventListener {
      val metadata = OkHttpRequestMetadataInterceptor.extractRequestMetadata(call.request())
      return LoggingEventListener(metricsService, metadata, executorService)
    }
  }
}
