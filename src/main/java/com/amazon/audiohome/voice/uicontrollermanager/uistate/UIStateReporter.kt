/*
 * Reports UI state for the app. reportUIState parses a JSON payload into UiElements and passes
 * them to UIStateClient, while reportAppDismiss tells the client that the app was dismissed. Both
 * send the client's result to handleResult, which only logs it.
 */
package com.amazon.audiohome.voice.uicontrollermanager.uistate

import android.content.Context
import android.util.Log

import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult
import com.amazon.alexa.uicontrollermanager.client.UIStateClient

class UIStateReporter(
    private val context: Context,
    private val uiStateClient: UIStateClient = UIStateClient(context),
    private val uiElementsParser: UiElementsParser = UiElementsParser(),
) {

    fun reportUIState(payload: String) {
        Log.i(TAG, "reporting UI state")
        // A parse failure throws here, before anything reaches the client.
        val uiElements = uiElementsParser.parse(payload)
        uiStateClient.reportUIStateUpdate(uiElements) { result -> handleResult(result) }
    }

    fun reportAppDismiss() {
        Log.i(TAG, "reporting app dismiss")
        uiStateClient.reportAppDismissed { result -> handleResult(result) }
    }

    /**
     * Outcomes are only logged: nothing is retried or returned to callers of the report methods.
     */
    fun handleResult(result: UIStateUpdateResult) {
        when (result) {
            UIStateUpdateResult.SUCCESS -> Log.i(TAG, "UIStateReport succeed")
            UIStateUpdateResult.FAIL_IN_CHANGE_REPORT -> Log.e(TAG, "UIStateReport, fail in device context")
            UIStateUpdateResult.FAIL_IN_DEVICE_CONTEXT -> Log.e(TAG, "UIStateReport, fail in device context")
            UIStateUpdateResult.INVALID_INPUT -> Log.e(TAG, "UIStateReport invalid input")
            UIStateUpdateResult.SERVICE_CONNECTION_ERROR -> Log.e(TAG, "UIStateReport connection error")
            else -> Log.e(TAG, "Unexpected UIStateUpdateResult: $result")
        }
    }

    companion object {
        private const val TAG = "UIStateReporter"
    }
}
