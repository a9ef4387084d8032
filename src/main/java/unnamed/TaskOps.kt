package unnamed

import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the app's own DCP requests.
 */
object TaskOps {
    /**
     * The lyrics-viewed report for [batch] as a POST to [endpoint] (a full URL) with the locale
     * tag as query, the account's access token as bearer, and the viewed lines as a JSON body.
     */
    @JvmStatic
    fun buildLyricsRequest(batch: LabeledPath, credentials: AuthCredentials, endpoint: String, locale: String): HttpRequest {
        val uri = URI(endpoint)
        val lines = JSONArray()
        for (point in batch.points) {
            lines.put(JSONObject().put("label", point.label).put("x", point.x).put("y", point.y).put("text", point.text))
        }
        val authorization = TextPair()
        authorization.first = "Authorization"
        authorization.second = "Bearer " + credentials.first
        val request = HttpRequest()
        request.scheme = uri.scheme ?: "https"
        request.userInfo = uri.userInfo ?: ""
        request.host = uri.host ?: ""
        request.path = uri.rawPath ?: ""
        request.query = "locale=$locale"
        request.fragment = ""
        request.headers = arrayListOf<Any?>(authorization)
        request.body = JSONObject().put("label", batch.label).put("lines", lines).toString()
        return request
    }
}
