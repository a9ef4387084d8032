package unnamed

import android.graphics.Bitmap

/** An image load with no URL, or whose fetch gave no bitmap. */
object EmptyLoad : ImageContent

/** An image load whose fetch failed (a [FetchException]). */
object LoadFailure : ImageContent

/** An image fetch failed: the connection, a non-4xx error status, or reading the body. */
class FetchException : Exception()

/** A fetched and decoded image, and where the response came from ("network", "cache", ...). */
class ImageFetchResult(val bitmap: Bitmap, val source: String)

/** A provider logo: its 32 px encoding and the trim box the core found in it. */
class LogoEntry(val bytes: ByteArray, val metadata: TrimBox)
