/*
 * Sends playback actions for an item, either as AVS events or as DCP requests. requestPlayback
 * builds an INITIATE_PLAYBACK body and hands it to executeAction. executeAction fetches the locale
 * and token and lets the builder's result choose the route. An AVS failure other than
 * unavailability, or a DCP response that fails validation, surfaces as ActionException.
 */
package unnamed

import android.util.Log
import com.amazon.audiohome.core.validateResponse
import java.util.UUID

internal class PlaybackRequestHandler(
      private val dispatcher: DcpHttpClient,
      private val avsClient: TimedCallWrapper,
      val tokenProvider: TaskDispatcher,
  ) {

      suspend fun requestPlayback(item: Item, prompt: String): String {
          // The token response is fetched once, before any body is built, and is captured by the
          // builder lambda.
          val tokenResponse = tokenProvider.invoke()
          // A fresh random id per call goes into the request body and is also the return value.
          val requestId = UUID.randomUUID().toString()
          executeAction(
              item = item,
              action = "INITIATE_PLAYBACK",
          ) { token, locale ->
              PlaybackRequestBodyGenerator.build(
                  item,
                  prompt,
                  requestId,
                  tokenResponse,
                  token,
                  locale,
              )
          }
          return requestId
      }

      suspend fun executeAction(
          item: Item,
          action: String,
          buildAction: (token: AuthCredentials, locale: String) -> SealedEvent,
      ) {
          // The locale and token are fetched once per action. The DCP fallback passes the same
          // builder and locale, so the resent body uses the same locale.
          val locale = DcpHttpClient.currentLocaleTag()
          val token = dispatcher.fetchToken()
          // The builder's result picks the route: Loaded (an AVS event with its DCP form) goes
          // through the AVS client first, and Pending goes straight to DCP.
          when (val result = buildAction(token, locale)) {
              is Loaded -> {
                  val contract = result.details
                  val localResult = avsClient.fetch(
                      contract.name,
                      contract.subtitle,
                      contract.source,
                  )
                  // There are three outcomes here. Success is logged. Any failure message other
                  // than "AVS is unavailable" throws. Exactly that message falls back to DCP.
                  if (localResult.success) {
                      Log.i(
                          "Playback",
                          "${item.title.ifEmpty { "item" }} tile: sent " +
                              "${contract.name}.${contract.subtitle} " +
                              "($action skill connection): ${localResult.message}",
                      )
                  } else if (localResult.message != "AVS is unavailable") {
                      throw ActionException("${contract.name}.${contract.subtitle}: ${localResult.message}")
                  } else {
                      Log.w(
                          "Playback",
                          "AVS unavailable; sending $action for the ${item.title.ifEmpty { "item" }} " +
                              "tile through DCP",
                      )
                      // The DCP resend reuses the same builder and locale. DispatchRequest gets 0
                      // here and 1 in the Pending branch.
                      val response = dispatcher.sendRequest(
                          DispatchRequest(buildAction, locale, 0),
                      )
                      // A validation error is rethrown as ActionException, keeping its message or
                      // using a fixed default when the message is null.
                      try {
                          validateResponse(response.message)
                      } catch (e: BaseErrorException) {
                          throw ActionException(e.message ?: "executeAction failed")
                      }
                  }
              }

              is Pending -> {
                  val response = dispatcher.sendRequest(
                      DispatchRequest(buildAction, locale, 1),
                  )
                  try {
                      validateResponse(response.message)
                  } catch (e: BaseErrorException) {
                      throw ActionException(e.message ?: "executeAction failed")
                  }
              }
          }
      }
  }
