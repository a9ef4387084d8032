package unnamed

import android.net.Uri
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The share link of the current key (SuspendingTask 19): a change of [currentKey] sets
 * [requestedKey] and [debouncing]; after the debounce the link is built with a session token from
 * [gateway] and published to [link] on [mainContext], unless the key changed meanwhile.
 */
class ShareLinkModel(@JvmField val gateway: DcpHttpClient) {
    @JvmField
    var debouncing = false

    @JvmField
    var requestedKey: String? = null

    @JvmField
    val currentKey = MutableStateFlow<String?>(null)

    @JvmField
    val link = MutableStateFlow<String?>(null)

    @JvmField
    val mainContext: CoroutineContext = Dispatchers.Main

    companion object {
        @JvmStatic
        fun composeLink(requestId: String, token: String, key: String): String =
            Uri.Builder().scheme("share").authority(key)
                .appendQueryParameter("request", requestId)
                .appendQueryParameter("token", token)
                .build().toString()
    }
}
