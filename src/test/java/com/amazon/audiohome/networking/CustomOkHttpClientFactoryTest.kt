/*
 * Checks that the client from CustomOkHttpClientFactory drops the "metricName" request header
 * before the request goes out, passes the other headers unchanged, and records a Minerva event
 * under that name. A loopback HttpServer notes the headers it receives and answers with an
 * "x-amzn-RequestId" header. After the call, the test polls every Minerva client's pending and
 * uploaded events for up to 5 s, so the event may appear after execute returns.
 */
package com.amazon.audiohome.networking

import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.start.StandIns
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class CustomOkHttpClientFactoryTest {
    @Test
    fun metadataHeadersStayLocalAndTheCallIsTimedUnderItsMetricName() {
        val app = RuntimeEnvironment.getApplication()
        StandIns.register(app)
        val seen = mutableMapOf<String, String?>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seen["metricName"] = exchange.requestHeaders.getFirst("metricName")
            seen["accept"] = exchange.requestHeaders.getFirst("Accept")
            exchange.responseHeaders.add("x-amzn-RequestId", "r-1")
            exchange.requestBody.readBytes()
            // The length of 2 is the byte count of "ok", written just below.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        try {
            val client = CustomOkHttpClientFactory(MetricsService(app, InstanceIdManager())).createNewNetworkModuleClient()
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/browse")
                .post("{}".toRequestBody("application/json".toMediaType()))
                .header("requestId", "q-1").header("metricName", "BrowseLatency").header("Accept", "application/json")
                .build()
            client.newCall(request).execute().use { assertEquals("ok", it.body!!.string()) }
        } finally {
            server.stop(0)
        }

        // A null here means the header never reached the server, while Accept on the next line
        // did.
        assertNull(seen["metricName"])
        assertEquals("application/json", seen["accept"])
        val deadline = System.currentTimeMillis() + 5000
        var timed: Map<String, Any?>? = null
        while (timed == null && System.currentTimeMillis() < deadline) {
            timed = AmazonMinervaAndroidClient.CLIENTS
                .flatMap { synchronized(it) { it.pending + it.uploaded } }
                .firstOrNull { it.values["name"] == "BrowseLatency" }?.values
            Thread.sleep(10)
        }
        // "r-1" comes from the server's response header, not from the request's own "q-1".
        assertEquals("r-1", timed!!["requestId"])
    }
}
