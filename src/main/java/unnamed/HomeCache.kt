package unnamed

import android.os.SystemClock
import android.util.Log
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.MetadataConverter
import com.amazon.audiohome.core.RowCache
import com.amazon.audiohome.core.StringConverter2
import com.amazon.audiohome.core.TripleStringConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Keeps the home screen's rows on disk, scoped to the signed-in account. */
class HomeCache(
    directory: File,
    val client: DcpHttpClient,
    val scope: CoroutineScope,
    val accountFlow: StateFlow<String?>,
    val tracker: LazyServiceHolder,
) {
    /**
     * Set before the first suspension, so a second call to restore returns at once and the stored
     * copy is read at most once.
     */
    var restoreStarted = false
    var marked = false
    /**
     * The first account restore saw; restored rows are kept only while the current account still
     * equals it.
     */
    var firstAccount: String? = null

    /** The account the cache follows now; a change from one known account to another empties it. */
    @JvmField
    var account: String? = null

    @Volatile
    var restored = false

    /** Set once the home screen has started prefetching rows into this cache. */
    var prefetchStarted = false

    val accountWaitMillis = 5000L
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val rowCache = RowCache()
    val cacheFile = File(directory, "home-cache.json")
    val scopeFile = File(directory, "home-cache.scope")
    val tempFile = File(cacheFile.path + ".tmp")
    /**
     * One spare slot lets tryEmit queue a change signal without suspending; a second signal while
     * one is still pending is dropped.
     */
    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updates = changes

    init {
        scope.launch { restore() }
    }

    /** Replaces the rows in memory with an empty set and tells listeners. */
    fun clear() {
        // Memory is reset by restoring the JSON of an empty cache with an empty scope, the same
        // path a load takes.
        val json = RowCache().use { it.toJson("") }
        rowCache.restore(json, "")
        changes.tryEmit(Unit)
    }

    /** Deletes the stored copy unless its scope file names [loggedInAccount]. */
    fun dropIfOtherAccount(loggedInAccount: String) {
        if (cacheFile.exists() || scopeFile.exists()) {
            val stored = runCatching { scopeFile.readText().trim() }.getOrNull()
            // An empty account or an unreadable scope file never matches, so the stored copy is
            // deleted.
            if (loggedInAccount.length > 0 && stored != null) {
                if (ParsedKey.parse(stored)?.account == loggedInAccount) return
            }
            // An exception here skips the remaining deletes; it is logged, not thrown.
            runCatching {
                cacheFile.delete()
                tempFile.delete()
                scopeFile.delete()
            }.exceptionOrNull()?.let {
                CommonUtils.logWarning("home cache: not deleted: ", ThrowableText.describe(it), "HomeScreen")
            }
            Log.i("HomeScreen", "home cache: the stored copy was not this account's, deleted")
        }
    }

    suspend fun load(row: RecordData, account: String, callback: RowPlan): Any? {
        val response = try {
            // The section's request for this tab, built by the core from the credentials.
            client.sendRequest(ActionDispatcher(row, null, account, 8))
        } catch (e: Exception) {
            if (tracker.initialized) tracker.config.dispatchCallback { tracker.onFailed(row.title) }
            throw e
        }
        // The clock is read here, not inside the posted block, so the time marks the end of the
        // fetch rather than when the queue runs.
        val fetchedAt = SystemClock.elapsedRealtime()
        if (tracker.initialized) tracker.config.dispatchCallback(TelemetryBrowseRenderCall(tracker, row.title, fetchedAt, 3))
        val rows: List<*> = try {
            // Parsing runs on the Default dispatcher, off the caller's thread; a failure is
            // reported to the tracker and rethrown.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Default, RustCallContinuation(row, response, null, 3) as suspend CoroutineScope.() -> List<*>)
        } catch (e: Exception) {
            if (tracker.initialized) tracker.config.dispatchCallback { tracker.onFailed(row.title) }
            throw e
        }
        val loadedAt = SystemClock.elapsedRealtime()
        if (tracker.initialized) tracker.config.dispatchCallback(TelemetryBrowseRenderCall(tracker, row.title, loadedAt, 0))
        return callback(rows)
    }

    suspend fun fetch(): Any? {
        val locale = DcpHttpClient.currentLocaleTag()
        return client.sendRequest { credentials -> homeViewConfigRequest(credentials as AuthCredentials, locale) }.message
    }

    /** Loads the stored copy once, waiting a while for the account to become known. */
    suspend fun restore() {
        if (restoreStarted) return
        restoreStarted = true
        val account = accountFlow.value
            ?: withTimeoutOrNull(accountWaitMillis) { accountFlow.filterNotNull().first() }
        // Null means the account is still unknown; empty means no one is signed in.
        if (account.isNullOrEmpty()) {
            Log.i(
                "HomeScreen",
                "home cache: " + (if (account == null) "account not known yet" else "no account signed in") +
                    ", nothing restored",
            )
            return
        }
        if (firstAccount == null) {
            firstAccount = account
        }
        // The file read runs on the IO dispatcher.
        val hasStored = withContext(ioDispatcher) { cacheFile.isFile && rowCache.restore(cacheFile.readText(), account) }
        var result = false
        // The account changed while reading: the restored rows belong to someone else.
        if (hasStored && (accountFlow.value != account || firstAccount != account)) {
            clear()
        } else {
            result = hasStored
        }
        // Volatile so readers on other threads see the outcome.
        restored = result
        Log.i("HomeScreen", "home cache: " + if (result) "restored" else "nothing stored")
    }

    /** The home screen's view config request for these credentials and locale, as the core builds it. */
    fun homeViewConfigRequest(credentials: AuthCredentials, locale: String): HttpRequest {
        val status = UniffiRustCallStatus()
        val request = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_home_view_config_request(
            TripleStringConverter.INSTANCE.lower(credentials),
            StringConverter2.INSTANCE.lowerString(locale),
            status,
        )
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        return MetadataConverter.INSTANCE.lift(request) as HttpRequest
    }
}
