/*
 * Carries out scroll directives by pressing a D-pad arrow on the activity's window. Each handle
 * call maps the action to an arrow key code, then sends a key-down followed by a key-up through an
 * input connection on the root view.
 */
package com.amazon.audiohome.voice.uicontrollermanager.directives

import android.app.Activity
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.UiSupportedAction

class ScrollActionHandler(private val activity: Activity) {


    companion object {
        private const val TAG = "DirectiveHandler"
    }

    /**
     * Treat scroll actions as DPAD events.
     */
    private fun getDpadKeyCode(uiSupportedAction: UiSupportedAction): Int {
        // DirectiveHandler passes only the four scroll actions, so the fallback to DPAD_DOWN is
        // reached only when some other caller passes a different action.
        when (uiSupportedAction) {
            UiSupportedAction.SCROLL_UP -> return KeyEvent.KEYCODE_DPAD_UP
            UiSupportedAction.SCROLL_DOWN -> return KeyEvent.KEYCODE_DPAD_DOWN
            UiSupportedAction.SCROLL_LEFT -> return KeyEvent.KEYCODE_DPAD_LEFT
            UiSupportedAction.SCROLL_RIGHT -> return KeyEvent.KEYCODE_DPAD_RIGHT
            else -> {
                Log.e(TAG, "Unexpected UiSupportedAction: $uiSupportedAction")
                return KeyEvent.KEYCODE_DPAD_DOWN
            }
        }
    }

    fun handle(actionOnUiElementDirective: ActionOnUiElementDirective) {
        // Simulate a key event with an InputConnection
        val rootView = activity.window?.decorView?.rootView ?: return
        val inputConnection = BaseInputConnection(
            rootView,
            true
        )
        val dpadKeyCode = getDpadKeyCode(actionOnUiElementDirective.action())
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, dpadKeyCode)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, dpadKeyCode)

        // A down followed by an up forms one complete press. For example, SCROLL_LEFT yields a
        // down and an up of KEYCODE_DPAD_LEFT.
        inputConnection.sendKeyEvent(downEvent)
        inputConnection.sendKeyEvent(upEvent)
    }

}
