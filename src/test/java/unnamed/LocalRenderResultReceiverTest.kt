package unnamed

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import com.amazon.audiohome.start.AmazonClientsStandIns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A12: the voice service's local-render result reaches the receiver the main screen registers
 * while started; only a failed render of this app sends the skill-connection fallback.
 */
@RunWith(RobolectricTestRunner::class)
class LocalRenderResultReceiverTest {

    /**
     * Idling the main looper after the broadcast runs the receiver and the work it starts in its
     * Dispatchers.Main scope, so the caller can check deliveries straight away.
     */
    private fun sendResult(app: Application, sourceApp: String, result: String) {
        app.sendBroadcast(Intent("com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult")
            .putExtra("local_rendering_source_app", sourceApp)
            .putExtra("local_rendering_result_code", result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun failedRenderSendsTheFallbackEvent() {
        val app = RuntimeEnvironment.getApplication()
        AmazonClientsStandIns.register(app)
        // Here the test sends in the voice service's place, so it holds the service's permission.
        shadowOf(app).grantPermissions("amazon.speech.permission.SEND_ALEXA_DIRECTIVE")
        // This metrics scope records nothing but runs each dispatched callback at once, so no work
        // routed through dispatchCallback is held back.
        val metrics = object : Scope {
            override fun reportEvent(value: Long, metric: String) {}
            override fun dispatchCallback(callback: Function0<*>) { callback.invoke() }
            override fun dispatchListener(event: BiEvent) {}
            override fun dispatchResult(event: OperationalEvent) {}
            override fun getSessionId(): String = "session"
            override fun fetchReferrer(key: String): TextRecord? = null
            override fun recordEvent(category: String, key: String) {}
        }
        val reporter = RenderResultReporter({ FallbackSender(AvsEventSender(app)) }, metrics)
        ContextCompat.registerReceiver(app, LocalRenderResultReceiver(reporter, CoroutineScope(Dispatchers.Main)),
            IntentFilter("com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult"),
            "amazon.speech.permission.SEND_ALEXA_DIRECTIVE", null, ContextCompat.RECEIVER_EXPORTED)

        sendResult(app, "com.other.app", "FAILURE")
        sendResult(app, "com.amazon.audiohome", "SUCCESS")
        assertTrue(AmazonClientsStandIns.eventServer.deliveredEvents.isEmpty())

        sendResult(app, "com.amazon.audiohome", "FAILURE")
        // single() fails unless exactly one event was delivered, which also confirms that the two
        // earlier broadcasts added none.
        val event = AmazonClientsStandIns.eventServer.deliveredEvents.single()
        assertTrue(event, event.startsWith("Alexa.Skill.Connections.StartConnection {"))
        assertTrue(event, "LaunchActiveMediaList" in event)
    }
}
