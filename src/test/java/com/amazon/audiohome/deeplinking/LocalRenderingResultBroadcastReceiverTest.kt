/*
 * Sends local-render result broadcasts to a MainApplication and watches two outputs. One is the
 * metric events named LocalRenderingSuccess and SkillConnectionsFallbackSuccess gathered from
 * every Minerva client; the other is the events the event server receives. A result from another
 * source app must be ignored. A success for this app must add a count of 1, and a failure must add
 * 0 and send exactly one StartConnection event carrying LaunchActiveMediaList.
 */
package com.amazon.audiohome.deeplinking

import android.content.Intent
import android.os.Looper
import com.amazon.audiohome.MainApplication
import com.amazon.audiohome.start.AmazonClientsStandIns
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * R6 local rendering: the renderer's result broadcast reaches the receiver the application
 * registers; a failed render counts as a failure and falls back to the skill connection event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LocalRenderingResultBroadcastReceiverTest {

    /**
     * Each client is read under its own lock while its pending and uploaded lists are joined.
     * Counts come back through toString, so they compare as the strings "1" and "0".
     */
    private fun counts(name: String) =
        AmazonMinervaAndroidClient.CLIENTS.flatMap { synchronized(it) { it.pending + it.uploaded } }
            .filter { it.values["name"] == name }.map { it.values["count"].toString() }

    private fun sendResult(app: MainApplication, sourceApp: String, result: String) {
        app.sendBroadcast(Intent("com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult")
            .putExtra("local_rendering_source_app", sourceApp)
            .putExtra("local_rendering_result_code", result))
        // Idling the main looper delivers the broadcast to the registered receiver before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun failedRenderCountsAndFallsBackToTheSkillConnection() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        AmazonClientsStandIns.register(app)

        // Only one count follows these two sends, so the result from another source app is
        // expected to add nothing.
        sendResult(app, "com.other.app", "FAILURE")
        sendResult(app, "com.amazon.audiohome", "SUCCESS")
        assertEquals(listOf("1"), counts("LocalRenderingSuccess"))
        assertTrue(AmazonClientsStandIns.eventServer.deliveredEvents.isEmpty())

        sendResult(app, "com.amazon.audiohome", "FAILURE")
        // The 0 is appended after the earlier 1, so a failure is filed as a zero count under the
        // same metric name.
        assertEquals(listOf("1", "0"), counts("LocalRenderingSuccess"))
        val event = AmazonClientsStandIns.eventServer.deliveredEvents.single()
        assertTrue(event, event.startsWith("Alexa.Skill.Connections.StartConnection {"))
        assertTrue(event, "LaunchActiveMediaList" in event)
        assertEquals(listOf("1"), counts("SkillConnectionsFallbackSuccess"))
    }
}
