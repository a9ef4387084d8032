package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hears the voice service's local-render result while the main screen is started; a render of
 * this app that did not succeed sends the skill-connection fallback through [reporter].
 */
class LocalRenderResultReceiver(private val reporter: RenderResultReporter, private val scope: CoroutineScope) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Results of other apps and results without a code are not this screen's to act on.
        if (intent.getStringExtra(SOURCE_APP) != APP) return
        val code = intent.getStringExtra(RESULT_CODE)
        if (code.isNullOrBlank() || code.equals(RESULT_SUCCESS, ignoreCase = true)) return
        val payload = JSONObject().put("uri", AML_URI).put("requesterId", MUSIC_DOMAIN)
            .put("onCompletion", "SEND_ERRORS_ONLY")
        val failure = RenderFailure(NAMESPACE, NAME, payload.toString())
        scope.launch {
            val result = reporter.fallbackSender.get().send(failure.component, failure.reason, failure.payload)
            Log.i(TAG, "${failure.component}.${failure.reason} fallback sent: ${result.success} ${result.detail ?: result.error}")
        }
    }

    private companion object {
        const val TAG = "LocalRenderResult"
        const val APP = "com.amazon.audiohome"
        const val SOURCE_APP = "local_rendering_source_app"
        const val RESULT_CODE = "local_rendering_result_code"
        const val RESULT_SUCCESS = "success"
        const val NAMESPACE = "Alexa.Skill.Connections"
        const val NAME = "StartConnection"
        const val AML_URI =
            "connection://amzn1.ask.skill.c22b56dd-a1a5-4a46-b0db-d97adaa4ba80.LaunchActiveMediaList/1/?provider=amzn1.ask.skill.c22b56dd-a1a5-4a46-b0db-d97adaa4ba80"
        const val MUSIC_DOMAIN = "Domain:Application:Music"
    }
}
