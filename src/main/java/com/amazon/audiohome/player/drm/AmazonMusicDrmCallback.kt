package com.amazon.audiohome.player.drm

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.amazon.audiohome.auth.AuthTokenFetcher
import com.amazon.audiohome.utils.UserAgentProvider
import java.util.LinkedHashMap
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Media3 [MediaDrmCallback] for Amazon Music DMLS license acquisition.
 *
 * - Request body is JSON: `{"licenseChallenge": "<base64(challenge)>"}`
 * - DRM headers are attached on every request: `x-amz-music-device-id`,
 *   `x-amz-music-device-type`, `x-amz-music-customer-id` (when known),
 *   `User-Agent`, and `x-amz-music-agent`.
 * - An `Authorization: Bearer <token>` header is attached when a token can be
 *   obtained via [AuthTokenFetcher].
 * - Response is parsed as JSON `{"license": "<base64(license)>"}` and
 *   the decoded bytes are returned to Media3.
 */
@UnstableApi
class AmazonMusicDrmCallback(
  private val licenseUrl: String,
  private val licenseHeaders: Map<String, String>,
  private val dataSourceFactory: HttpDataSource.Factory,
  private val authTokenFetcher: AuthTokenFetcher,
  private val identityResolver: DrmDeviceIdentityResolver,
  private val userAgent: String
) : MediaDrmCallback {
  /**
   * Builds the token fetcher, identity resolver and user agent from the context.
   */
  constructor(
    licenseUrl: String,
    licenseHeaders: Map<String, String>,
    dataSourceFactory: HttpDataSource.Factory,
    context: Context
  ) : this(
    licenseUrl = licenseUrl,
    licenseHeaders = licenseHeaders,
    dataSourceFactory = dataSourceFactory,
    authTokenFetcher = AuthTokenFetcher(context),
    identityResolver = DrmDeviceIdentityResolver(context),
    userAgent = UserAgentProvider.get(context)
  )

  /**
   * POSTs with gzip allowed and returns the whole response body. An HTTP error code is logged with
   * the server's body and rethrown.
   */
  private fun executePost(
    url: String,
    body: ByteArray?,
    headers: Map<String, String>
  ): ByteArray {
    val dataSpec =
      DataSpec
        .Builder()
        .setUri(url)
        .setHttpMethod(DataSpec.HTTP_METHOD_POST)
        .setHttpBody(body)
        .setHttpRequestHeaders(headers)
        .setFlags(DataSpec.FLAG_ALLOW_GZIP)
        .build()
    return try {
      // use closes the stream even when reading throws.
      DataSourceInputStream(dataSourceFactory.createDataSource(), dataSpec).use { Util.toByteArray(it) }
    } catch (error: HttpDataSource.InvalidResponseCodeException) {
      Log.e(TAG, "License POST failed [code=${error.responseCode}]; reason=${error.responseBody?.toString(Charsets.UTF_8) ?: "<empty>"}")
      throw error
    }
  }

  /**
   * Parses the JSON response body (`{"license": "<base64>"}`) and returns the
   * decoded license bytes, failing fast on responses of any other shape.
   */
  private fun parseLicense(responseBytes: ByteArray): ByteArray {
    val responseString = responseBytes.toString(Charsets.UTF_8)
    val licenseBase64 =
      try {
        // A non-JSON body or a missing license field throws JSONException, which is rethrown as
        // IllegalStateException.
        JSONObject(responseString).getString("license")
      } catch (error: JSONException) {
        Log.e(
          TAG,
          "License response missing/invalid \"license\" field; body=${responseString.take(256)}"
        )
        throw IllegalStateException("Malformed DMLS license response", error)
      }
    // Invalid base64 throws IllegalArgumentException, which is not caught here.
    val licenseBytes = Base64.decode(licenseBase64, Base64.DEFAULT)
    return licenseBytes
  }

  override fun executeKeyRequest(
    uuid: UUID,
    request: ExoMediaDrm.KeyRequest
  ): ByteArray {
    // Base64 the raw CDM challenge and wrap it in the `{"licenseChallenge": ...}`
    // JSON envelope.
    val licenseChallengeBase64 = Base64.encodeToString(request.data, Base64.NO_WRAP)
    val jsonBody =
      JSONObject()
        .put("licenseChallenge", licenseChallengeBase64)
        .toString()
        .toByteArray(Charsets.UTF_8)

    // Build the outbound header set: JSON Content-Type, user agent, the device
    // identity headers resolved by [identityResolver] and the auth token as a
    // Bearer header.
    val outboundHeaders =
      LinkedHashMap<String, String>(licenseHeaders).apply {
        // The map starts as a copy of licenseHeaders, so these puts override any caller header of
        // the same name.
        put("Content-Type", "application/json")
        put("User-Agent", userAgent)
        put("x-amz-music-agent", userAgent)
        put("Expect", "")

        val identity = identityResolver.resolveAll()
        // Identity fields that resolve to null are left out rather than sent empty.
        identity.deviceId?.let { put("x-amz-music-device-id", it) }
        identity.deviceType?.let { put("x-amz-music-device-type", it) }
        identity.customerId?.let { put("x-amz-music-customer-id", it) }

        val authToken =
          try {
            // Any fetch failure is logged and treated as no token, so the request is still sent
            // without Authorization.
            authTokenFetcher.getToken(TOKEN_MIN_TTL_MS, false)
          } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch auth token", e)
            null
          }
        if (authToken != null) {
          put("Authorization", "Bearer $authToken")
        } else {
          Log.w(TAG, "No auth token available; license request will likely fail with 401")
        }
      }

    // Only these values are masked. Authorization never reaches the log because only x-amz-music
    // headers are kept.
    val redactedAuthHeaders =
      setOf(
        "x-amz-music-device-id",
        "x-amz-music-customer-id"
      )
    val amzHeaders = outboundHeaders.filterKeys { it.startsWith("x-amz-music") }
    val redactedLog =
      amzHeaders.mapValues { (key, value) -> if (key in redactedAuthHeaders) "<redacted>" else value }
    Log.i(TAG, "License POST to $licenseUrl with DRM headers: $redactedLog")
    // elapsedRealtime is monotonic, so wall-clock changes don't skew the measured duration.
    val startTime = SystemClock.elapsedRealtime()
    val responseBytes = executePost(licenseUrl, jsonBody, outboundHeaders)
    val elapsed = SystemClock.elapsedRealtime() - startTime
    Log.i(TAG, "License response received: ${responseBytes.size} bytes in ${elapsed}ms")
    return parseLicense(responseBytes)
  }

  override fun executeProvisionRequest(
    uuid: UUID,
    request: ExoMediaDrm.ProvisionRequest
  ): ByteArray {
    // The signed request is appended to the default provisioning URL.
    val signedRequest = Util.fromUtf8Bytes(request.data)
    // Provisioning sends no body and no headers. The request data goes as UTF-8 text after an
    // ampersand on defaultUrl.
    return executePost("${request.defaultUrl}&signedRequest=$signedRequest", null, mapOf())
  }

  companion object {
    private const val TAG = "AmazonMusicDrmCallback"

    // Minimum remaining lifetime required on the auth token passed to the fetcher.
    private const val TOKEN_MIN_TTL_MS = 60_000.0
  }
}
