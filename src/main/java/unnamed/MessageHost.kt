package unnamed

import android.content.Context
import com.amazon.audiohome.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where a screen shows short messages: [message] holds the one on show.
 */
class MessageHost {
    @JvmField val message = MutableStateFlow<String?>(null)
}

fun showMessage(host: MessageHost, context: Context, text: String) {
    host.message.value = text
}

/** The text shown for an error: a timed-out resume is a failed playback, anything else a failed action. */
fun errorMessageFor(context: Context, error: Any): String =
    context.getString(if (error is ResumeTimeoutMessage) R.string.nps_playback_failed else R.string.nps_action_failed)
