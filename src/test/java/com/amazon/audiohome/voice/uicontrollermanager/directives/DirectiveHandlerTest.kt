/*
 * Runs two UI element directives through the DirectiveHandler of a fully set-up activity and
 * records each completion callback as one string, in arrival order. A SCROLL_DOWN is expected to
 * complete with a single data key, the execution completion timestamp, and a TEXT_INPUT to fail as
 * INVALID_DIRECTIVE. The final size check makes sure each directive answered exactly once and
 * nothing else fired.
 */
package com.amazon.audiohome.voice.uicontrollermanager.directives

import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType
import com.amazon.alexa.uicontrollermanager.client.DirectiveReceiver
import com.amazon.audiohome.FragmentViewerActivity
import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.start.ComClientsStandIns
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class DirectiveHandlerTest {
    /**
     * Answers in arrival order; the asserts index into this list, so each callback adds exactly
     * one entry.
     */
    private val answers = mutableListOf<String>()
    private val completion = object : DirectiveReceiver.CompletionCallback {
        override fun onComplete(data: Map<String, String>) {
            // Only the key set is recorded, because the timestamp value changes from run to run.
            answers.add("complete " + data.keys)
        }

        override fun onCancel() {
            answers.add("cancel")
        }

        override fun onError(errorType: ErrorType, errorMsg: String?) {
            answers.add("error $errorType")
        }
    }

    /**
     * Gson builds the directive from JSON so that only the action varies; every call targets
     * element row-2 with an empty entity.
     */
    private fun directive(action: String) = Gson().fromJson(
        "{\"action\":\"$action\",\"element\":{\"elementId\":\"row-2\",\"entity\":{}}}",
        ActionOnUiElementDirective::class.java,
    )

    @Test
    fun aScrollIsAcknowledgedAndAnUnhandledActionIsAnInvalidDirective() {
        ComClientsStandIns.register(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentViewerActivity::class.java).setup().get()
        val handler = DirectiveHandler(activity, activity)

        handler.actionOnUiElement(directive("SCROLL_DOWN"), completion)
        // Both directives run before any assertion and without idling the looper, so their answers
        // must arrive synchronously.
        handler.actionOnUiElement(directive("TEXT_INPUT"), completion)

        assertEquals("complete [directiveExecutionCompletedTimestamp]", answers[0])
        assertEquals("error INVALID_DIRECTIVE", answers[1])
        assertTrue(answers.size == 2)
    }
}
