/*
 * Receives the result broadcast for a local rendering request and, for replies tagged with this
 * app's source value, records a success-or-failure count metric. On failure it falls back by
 * sending a skill connection event through EventClient, then records a second metric for that
 * fallback. The caller registers it with the filter from getIntentFilter.
 */
package com.amazon.audiohome.deeplinking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.amazon.audiohome.MainApplication
import com.amazon.audiohome.metrics.MetricCategory
import com.amazon.audiohome.metrics.MetricType
import com.amazon.audiohome.metrics.MetricsService
import amazon.speech.simclient.event.EventClient
import amazon.speech.simclient.event.EventMetadata
import amazon.speech.simclient.event.EventResult
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * eventClient defaults to one built from the constructor's context and can be replaced in tests.
 */
class LocalRenderingResultBroadcastReceiver(
    context: Context,
    private val eventClient: EventClient = EventClient(context)
) :
    BroadcastReceiver() {
    /**
     * Returns a new filter on each call, matching only the LOCAL_RENDER_RESULT action.
     */
    fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(LOCAL_RENDER_RESULT)
        return filter
    }

    override fun onReceive(context: Context, intent: Intent) {
        val sourceApp = intent.getStringExtra(SOURCE_APP)
        // Broadcasts answering other apps' requests are ignored; the extra must equal APP exactly.
        if (!sourceApp.isNullOrBlank() && APP == sourceApp) {
            val result: String? = intent.getStringExtra(RESULT_CODE)
            // A missing or blank result code is dropped without recording any metric.
            if (!result.isNullOrBlank()) {
                // The match ignores case, so "SUCCESS" or "Success" count as success, while any
                // other non-blank code, such as "error", counts as failure. Locale.ROOT keeps the
                // lowercasing independent of the device locale.
                val success = result.lowercase(Locale.ROOT) == RESULT_SUCCESS
                // Throws ClassCastException unless the application object is a MainApplication.
                val application = context.applicationContext as MainApplication
                val metricsService: MetricsService = application.metrics
                // Records 1 on success and 0 on failure under one metric name, so every handled
                // result produces a data point.
                metricsService.recordMetric(
                    LOCAL_RENDERING_SUCCESS,
                    MetricType.COUNT,
                    MetricCategory.OPERATIONAL,
                    mapOf(
                        "count" to if (success) 1 else 0,
                        "component" to TAG
                    )
                )
                if (!success) {
                    sendSkillConnectionsEvent(metricsService)
                }
            }
        }
    }

    /**
     * Builds the event payload as JSON with a target URI, a requester id and an onCompletion mode,
     * sends it, then records whether sending was reported as failed.
     */
    private fun sendSkillConnectionsEvent(metricsService: MetricsService) {
        val eventId = EventMetadata(NAMESPACE, NAME)
        val payload = JSONObject()
        payload.put(URI, AML_URI)
        payload.put(REQUESTER_ID, MUSIC_DOMAIN)
        payload.put(ON_COMPLETION, SEND_ERRORS_COMPLETION)
        // A mutable holder lets the status lambda change the flag. It starts true, so only an
        // explicit failure status clears it.
        val success = Ref.BooleanRef();
        success.element = true;
        eventClient.sendEvent(
            eventId,
            payload.toString()
        ) { eventStatus ->
            when (eventStatus) {
                // SUCCESS and UNKNOWN both leave the flag true; every other status sets it false.
                EventResult.SUCCESS,
                EventResult.UNKNOWN -> {}

                else -> {
                    // failed
                    Log.e(TAG, "Failed to send event: $eventId")
                    Log.e(TAG, "Error code: ${eventStatus.name}")
                    success.element = false;
                }
            }
        }
        // Reads the flag as it stands when sendEvent returns: 0 only if the callback has already
        // reported a failing status by then.
        metricsService.recordMetric(
            SKILL_CONNECTIONS_FALLBACK_SUCCESS,
            MetricType.COUNT,
            MetricCategory.OPERATIONAL,
            mapOf(
                "count" to if (success.element) 1 else 0,
                "component" to TAG
            )
        )
    }

    companion object {
        /**
         * Must equal APP in DeepLinkingModule, and SOURCE_APP must match its
         * LOCAL_RENDERING_SOURCE_APP key, for replies to be recognised.
         */
        private const val APP: String = "com.amazon.audiohome"
        private const val SOURCE_APP: String = "local_rendering_source_app"
        private const val TAG: String = "LocalRenderingResultBroadcastReceiver"

        private const val LOCAL_RENDERING_SUCCESS = "LocalRenderingSuccess"
        private const val LOCAL_RENDER_RESULT =
            "com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult"
        private const val NAMESPACE = "Alexa.Skill.Connections"
        private const val NAME = "StartConnection"
        private const val URI = "uri"
        private const val AML_URI =
            "connection://amzn1.ask.skill.c22b56dd-a1a5-4a46-b0db-d97adaa4ba80.LaunchActiveMediaList/1/?provider=amzn1.ask.skill.c22b56dd-a1a5-4a46-b0db-d97adaa4ba80"
        private const val REQUESTER_ID = "requesterId"
        private const val MUSIC_DOMAIN = "Domain:Application:Music"
        private const val ON_COMPLETION = "onCompletion"
        private const val SEND_ERRORS_COMPLETION = "SEND_ERRORS_ONLY"
        private const val SKILL_CONNECTIONS_FALLBACK_SUCCESS = "SkillConnectionsFallbackSuccess"
        private const val RESULT_CODE = "local_rendering_result_code"
        private const val RESULT_SUCCESS = "success"
    }
}
