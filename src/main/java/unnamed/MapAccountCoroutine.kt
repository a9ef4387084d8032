/*
 * Builds Attributes from the cached account id and the fetched token. A failed id lookup, a null
 * id or a null fetch result each gives an empty string.
 */
package unnamed

import android.util.Log

private suspend fun MapAccountCoroutine(source: MapAuthManager): Attributes {
      val timed = runSuspendedWithDelay(30_000L) {
          source.fetchMapAccount()
      }
      val customerId = try {
          source.cache.accountId().orEmpty()
      } catch (error: Throwable) {
          Log.e("MapAuth", "MAP account unavailable", error)
          ""
      }
      return Attributes(customerId, timed?.token.orEmpty())
  }
