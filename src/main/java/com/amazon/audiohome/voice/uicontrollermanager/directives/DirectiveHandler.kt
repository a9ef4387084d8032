/*
 * Receives action-on-UI-element directives once registered with the DirectiveClient. Selects go to
 * SelectActionHandler and the four scroll directions go to ScrollActionHandler, after which
 * completion is signalled through the directive's callback. Each incoming directive replaces the
 * stored completionCallback, which both acknowledgeDirective and reportError read, so they answer
 * the most recent directive. Unsupported actions get an INVALID_DIRECTIVE error instead of a
 * completion.
 */
package com.amazon.audiohome.voice.uicontrollermanager.directives

import android.app.Activity
import android.content.Context
import android.util.Log
import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.UiSupportedAction
import com.amazon.alexa.uicontrollermanager.client.DirectiveClient
import com.amazon.alexa.uicontrollermanager.client.DirectiveReceiver
import com.amazon.alexa.uicontrollermanager.client.DirectiveReceiver.CompletionCallback
import java.time.Instant
import java.util.Collections

/**
 * Class that handles UI controller directives.
 */
class DirectiveHandler(
    private val activity: Activity,
    private val context: Context,
    private val directiveClient: DirectiveClient = DirectiveClient(activity.applicationContext),
    private var completionCallback: CompletionCallback? = null,
    private val selectActionHandler: SelectActionHandler = SelectActionHandler(
        activity.applicationContext),
    private val scrollActionHandler: ScrollActionHandler = ScrollActionHandler(activity)) :
    DirectiveReceiver() {

  companion object {
    private const val TAG = "DirectiveHandler"
  }

  /**
   * Does nothing until a callback is stored. The single metric holds the current epoch time in
   * milliseconds as decimal text on API 26 and up, where java.time exists, and null below that
   * level.
   */
  fun acknowledgeDirective() {
    if (completionCallback != null) {
      val metrics: MutableMap<String, String?> = if (android.os.Build.VERSION.SDK_INT >=
          android.os.Build.VERSION_CODES.O) {
        Collections.singletonMap("directiveExecutionCompletedTimestamp",
            Instant.now().toEpochMilli().toString())
      } else
        Collections.singletonMap("directiveExecutionCompletedTimestamp", null)

      completionCallback?.onComplete(metrics)
    }
  }

  override fun actionOnUiElement(directive: ActionOnUiElementDirective,
      completionCallback: CompletionCallback) {
    // Stored before dispatch so that the acknowledgment and error paths below reach this
    // directive's callback.
    this.completionCallback = completionCallback

    val entityNameValue = directive.element()?.entity()?.name()?.value()
    val id = directive.element()?.elementId()
    val uiSupportedAction = directive.action()

    var message = String.format(
        "EntityNameValue: %s, id: %s, UiSupportedAction: %s, ",
        entityNameValue,
        id,
        uiSupportedAction?.name)

    // Handlers run synchronously, and completion is acknowledged as soon as they return, whether
    // or not anything changed on screen, such as a scroll that found no window.
    when (uiSupportedAction) {
      UiSupportedAction.SELECT -> {
        selectActionHandler.handle(directive, context)
        acknowledgeDirective()
      }
      UiSupportedAction.SCROLL_UP, UiSupportedAction.SCROLL_DOWN,
      UiSupportedAction.SCROLL_LEFT, UiSupportedAction.SCROLL_RIGHT -> {
        scrollActionHandler.handle(directive)
        acknowledgeDirective()
      }
      else -> {
        // Reached for any other action, including a null one. The directive then gets an error and
        // no completion.
        Log.e(TAG, "Unexpected actionOnUiElementDirective: $directive")

        reportError(ErrorType.INVALID_DIRECTIVE,
            "Unexpected UiSupportedAction " + directive.action())
      }
    }
  }

  fun setDirectiveReceiver() {
    // Remove the old listener to prevent multiple receivers
    removeDirectiveReceiver()

    // Set the directive receiver
    directiveClient.setDirectiveReceiver(this)
  }

  /**
   * setDirectiveReceiver calls this first, so registering again leaves the client holding just
   * this handler.
   */
  fun removeDirectiveReceiver() {
    directiveClient.removeDirectiveReceiver()
  }


  /**
   * Report an error.
   */
  fun reportError(error: ErrorType, errorMsg: String?) {
    // Without a stored callback the error is dropped.
    if (completionCallback != null && completionCallback !=
        null) {
      completionCallback?.onError(error, errorMsg)
    }
  }


}
