package com.amazon.audiohome.offlinemedia

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.amazon.audiohome.NativeOfflineMediaSpec
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.react.utils.ReactEventEmitter
import com.amazon.audiohome.utils.ViewportMode
import com.amazon.offlinemediaservice.IOfflineMediaService
import com.amazon.offlinemediaservice.IOfflineMediaServiceCallback
import com.amazon.offlinemediaservice.MediaErrorResponse
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Android implementation of the OfflineMedia TurboModule.
 *
 * Binds to `com.amazon.bishop`'s `OfflineMediaService` via an explicit
 * intent. [bindService] binds the service and registers a callback;
 * [unbindService] unregisters and unbinds. `OfflineMedia:onConnectionChanged`
 * (`{ connected }`) is emitted when the connection is established and when
 * the service disconnects. Only one bind may be pending at a time; a bind
 * while already bound resolves with whether the service is available.
 *
 * Service calls run on [moduleScope]; promises are resolved and rejected
 * through [mainDispatcher].
 */
class OfflineMediaModule(
  private val context: ReactApplicationContext,
  private val eventEmitter: ReactEventEmitter = ReactEventEmitter(context),
  private val jsonUtil: JsonUtil = JsonUtil(),
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
  moduleDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : NativeOfflineMediaSpec(context) {

  companion object {
    const val NAME = "OfflineMedia"

    private const val TAG = "OfflineMediaModule"

    private const val SERVICE_PACKAGE = "com.amazon.bishop"
    private const val SERVICE_ACTION = "com.amazon.offlinemediaservice.action.OFFLINE_MEDIA_SERVICE"

    private const val ERR_BIND = "ERR_BIND"
    private const val ERR_NOT_BOUND = "ERR_NOT_BOUND"
    private const val ERR_REMOTE = "ERR_REMOTE"
    private const val ERR_UNSUPPORTED = "ERR_UNSUPPORTED"

    private const val EVENT_CONNECTION_CHANGED = "OfflineMedia:onConnectionChanged"
    private const val EVENT_DOWNLOAD_PROGRESS = "OfflineMedia:onDownloadProgress"
    private const val EVENT_DOWNLOAD_COMPLETE = "OfflineMedia:onDownloadComplete"
    private const val EVENT_DOWNLOAD_FAILED = "OfflineMedia:onDownloadFailed"
    private const val EVENT_DOWNLOAD_DELETE_COMPLETE =
      "OfflineMedia:onDownloadDeleteComplete"
    private const val EVENT_DOWNLOAD_DELETE_FAILED =
      "OfflineMedia:onDownloadDeleteFailed"
    private const val EVENT_PLAYBACK_STARTED = "OfflineMedia:onPlaybackStarted"
    private const val EVENT_PLAYBACK_FAILED = "OfflineMedia:onPlaybackFailed"
  }

  internal data class ConnectionEvent(val connected: Boolean)

  internal data class EntityEvent(val entityId: String?)

  internal data class ProgressEvent(val entityId: String?, val percentage: Float)

  internal data class ErrorEvent(
    val entityId: String?,
    val error: MediaErrorResponse?,
  )

  private val callback = object : IOfflineMediaServiceCallback.Stub() {
    override fun onDownloadComplete(entityId: String?) {
      emit(EVENT_DOWNLOAD_COMPLETE, EntityEvent(entityId))
    }

    override fun onDownloadDeleteComplete(entityId: String?) {
      emit(EVENT_DOWNLOAD_DELETE_COMPLETE, EntityEvent(entityId))
    }

    override fun onDownloadDeleteFailed(
      entityId: String?,
      error: MediaErrorResponse?,
    ) {
      emit(EVENT_DOWNLOAD_DELETE_FAILED, ErrorEvent(entityId, error))
    }

    override fun onDownloadFailed(
      entityId: String?,
      error: MediaErrorResponse?,
    ) {
      emit(EVENT_DOWNLOAD_FAILED, ErrorEvent(entityId, error))
    }

    override fun onDownloadProgress(entityId: String?, percentage: Float) {
      emit(EVENT_DOWNLOAD_PROGRESS, ProgressEvent(entityId, percentage))
    }

    override fun onPlaybackFailed(
      entityId: String?,
      error: MediaErrorResponse?,
    ) {
      emit(EVENT_PLAYBACK_FAILED, ErrorEvent(entityId, error))
    }

    override fun onPlaybackStarted(entityId: String?) {
      emit(EVENT_PLAYBACK_STARTED, EntityEvent(entityId))
    }
  }

  // Module-scoped coroutine scope. Background work (`moduleScope.launch`)
  // runs on the module dispatcher; reject/resolve hand control to
  // [mainDispatcher]. Cancelled in [invalidate].
  private val moduleScope = CoroutineScope(SupervisorJob() + moduleDispatcher)

  // Guards the connection state ([service], [callbackId], [isBound],
  // [bindPromise], [connectionEpoch]) shared between the React methods, the
  // service connection callbacks and [moduleScope].
  private val lock = Any()

  // Set by [handleConnected] after `registerCallback` succeeds; cleared in
  // [teardown] and `onServiceDisconnected`.
  @Volatile
  private var service: IOfflineMediaService? = null
  // Pairs with [service]; the handle returned by `registerCallback` and consumed
  // by `unregisterCallback` on unbind.
  private var callbackId: String? = null

  // True between `context.bindService` returning success and the matching
  // teardown.
  private var isBound = false

  // Pending promise of [bindService], settled by [handleConnected] after
  // `registerCallback` returns.
  private var bindPromise: Promise? = null

  // Bumped on `onServiceDisconnected` and on every teardown so
  // [handleConnected] can detect that the in-flight `moduleScope.launch`
  // outlived a teardown sequence (disconnect-then-rebind or
  // unbind-then-bind).
  private var connectionEpoch = 0

  private val connection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
      // Snapshot the epoch before posting to [moduleScope] so
      // [handleConnected] can detect a teardown or disconnect that ran in
      // between.
      val epochAtDelivery = synchronized(lock) { connectionEpoch }
      // onServiceConnected arrives on the main thread. registerCallback is a blocking IPC, so it
      // runs on moduleScope.
      moduleScope.launch { handleConnected(binder, epochAtDelivery) }
    }

    override fun onServiceDisconnected(name: ComponentName) {
      // Clear the cached proxy + callback handle, bump [connectionEpoch] so
      // any in-flight [handleConnected] bails, and notify JS. The binding
      // itself is kept.
      Log.w(TAG, "OfflineMediaService disconnected")
      synchronized(lock) {
        // The binding is kept (isBound stays true), so a bindService call now resolves false
        // instead of binding again. With BIND_AUTO_CREATE, Android delivers onServiceConnected
        // again when the service comes back.
        connectionEpoch++
        service = null
        callbackId = null
      }
      emit(EVENT_CONNECTION_CHANGED, ConnectionEvent(connected = false))
    }
  }

  private fun isMobileViewport(): Boolean =
    ViewportMode.fromResources(context.resources) == ViewportMode.MOBILE

  private fun emit(eventName: String, payload: Any?) {
    val json = jsonUtil.toJson(payload)
    // Binder callbacks arrive on binder threads. Events are serialized there and handed to the UI
    // queue thread for emission.
    context.runOnUiQueueThread { eventEmitter.emit(eventName, json) }
  }

  private suspend fun resolveOnMain(promise: Promise, value: Any?) {
    withContext(mainDispatcher) { promise.resolve(value) }
  }

  private suspend fun rejectOnMain(promise: Promise, code: String, error: Throwable) {
    withContext(mainDispatcher) { promise.reject(code, error) }
  }

  private suspend fun rejectOnMain(promise: Promise, code: String, message: String) {
    withContext(mainDispatcher) { promise.reject(code, message) }
  }

  /** Returns the bound service or rejects [promise] and returns null. */
  private fun requireService(promise: Promise): IOfflineMediaService? {
    // The viewport check comes first, so a non-mobile device reports ERR_UNSUPPORTED even when
    // nothing is bound.
    if (!isMobileViewport()) {
      promise.reject(ERR_UNSUPPORTED, "OfflineMedia is not supported on this device")
      return null
    }
    return service.also {
      if (it == null) {
        promise.reject(ERR_NOT_BOUND, "OfflineMediaService is not bound; call bindService first")
      }
    }
  }

  /**
   * Extracts [bindPromise] iff [connectionEpoch] still matches the epoch the
   * caller snapshotted, so a promise belonging to a newer bind is not taken.
   */
  private fun takePendingBindPromise(epochAtDelivery: Int): Promise? =
    synchronized(lock) {
      // A mismatch means a teardown or disconnect ran after the snapshot. The current bindPromise,
      // if any, belongs to a later bind and is left alone.
      if (connectionEpoch != epochAtDelivery) {
        null
      } else {
        bindPromise.also { bindPromise = null }
      }
    }

  override fun getName(): String = NAME

  // The New Architecture event-emitter contract requires these even when the
  // module does not use RN's JS-listener tracking.
  override fun addListener(eventName: String) {}

  override fun removeListeners(count: Double) {}

  /**
   * Per-request dispatch shared by the three one-way calls
   * (`play`, `initiateDownload`, `deleteDownloadedContent`).
   */
  private fun onewayCall(
    promise: Promise,
    block: (IOfflineMediaService) -> Unit,
  ) {
    // When the service is unavailable, the rejection happens synchronously on the caller's thread,
    // and nothing is launched.
    val boundService = requireService(promise) ?: return
    moduleScope.launch {
      try {
        block(boundService)
        resolveOnMain(promise, null)
      } catch (e: Exception) {
        rejectOnMain(promise, ERR_REMOTE, e)
      }
    }
  }

  /**
   * Binds com.amazon.offlinemediaservice.action.OFFLINE_MEDIA_SERVICE; the
   * callback is registered once the connection is delivered.
   * Resolves `true` once connected, `false` when the viewport is not mobile,
   * and, when already bound, whether the service is currently available.
   * Rejects if:
   * - a bind is already in progress.
   * - `bindService` returns false or throws a [SecurityException].
   * - the delivered binder is null or `registerCallback` throws.
   */
  override fun bindService(promise: Promise) {
    // On a non-mobile viewport this resolves false, while the service calls reject with
    // ERR_UNSUPPORTED.
    if (!isMobileViewport()) {
      promise.resolve(false)
      return
    }
    synchronized(lock) {
      // Only one pending bind is allowed. A second caller is rejected rather than queued.
      if (bindPromise != null) {
        promise.reject(ERR_BIND, "A bind is already in progress")
        return
      }
      if (isBound) {
        // While bound, service is null between a disconnect and the next connection. In that
        // window this resolves false.
        promise.resolve(service != null)
        return
      }

      try {
        val intent = Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE)
        val bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        if (!bound) {
          // After a failed bindService, Android still expects unbindService to release the
          // connection. It can throw if nothing was registered, hence runCatching.
          runCatching { context.unbindService(connection) }
          promise.reject(ERR_BIND, "bindService returned false for $SERVICE_ACTION")
          return
        }
        // isBound is set before any delivery can be handled, and handleConnected checks it under
        // the same lock. The promise stays pending until handleConnected or teardown settles it.
        isBound = true
        bindPromise = promise
      } catch (e: SecurityException) {
        promise.reject(ERR_BIND, e)
      }
    }
  }

  /**
   * Unregisters the callback and unbinds the service, then resolves. A bind
   * that was still in flight is rejected.
   */
  override fun unbindService(promise: Promise) {
    // Resolves even when nothing was bound. Only a bind still waiting for its connection is
    // rejected.
    val pending = teardown()
    if (pending != null) {
      pending.reject(ERR_BIND, "unbindService called while a bind was in progress")
    }
    promise.resolve(null)
  }

  override fun initiateDownload(entityId: String, promise: Promise) {
    onewayCall(promise) { it.initiateDownload(entityId) }
  }

  override fun play(entityId: String, promise: Promise) {
    onewayCall(promise) { it.play(entityId) }
  }

  override fun deleteDownloadedContent(entityId: String, promise: Promise) {
    onewayCall(promise) { it.deleteDownloadedContent(entityId) }
  }

  /**
   * Resolves to the JSON of the service's downloaded content, or to `"[]"`
   * if the serialization yields `null`.
   */
  override fun getDownloadedContentJson(promise: Promise) {
    val boundService = requireService(promise) ?: return
    moduleScope.launch {
      try {
        // A null serialization result resolves as an empty JSON array rather than null.
        val json = jsonUtil.toJson(boundService.downloadedContent) ?: "[]"
        resolveOnMain(promise, json)
      } catch (e: Exception) {
        rejectOnMain(promise, ERR_REMOTE, e)
      }
    }
  }

  /**
   * Resolves to the JSON of the service's download progress for [entityId].
   */
  override fun getDownloadProgressJson(entityId: String, promise: Promise) {
    val boundService = requireService(promise) ?: return
    moduleScope.launch {
      try {
        val json = jsonUtil.toJson(boundService.getDownloadProgress(entityId))
        resolveOnMain(promise, json)
      } catch (e: Exception) {
        rejectOnMain(promise, ERR_REMOTE, e)
      }
    }
  }

  private fun teardown(): Promise? {
    val pending: Promise?
    val registered: Pair<IOfflineMediaService, String>?
    synchronized(lock) {
      // Any handleConnected launched before this point now sees a mismatched epoch. For example, a
      // snapshot of 3 no longer matches 4, so it unregisters its own callback instead of caching
      // it.
      connectionEpoch++
      pending = bindPromise.also { bindPromise = null }
      val svc = service
      val cbId = callbackId
      registered = if (svc != null && cbId != null) svc to cbId else null

      if (isBound) {
        // Unbinding only when isBound is set makes teardown safe to call repeatedly and when
        // nothing was bound.
        runCatching { context.unbindService(connection) }
      }
      isBound = false
      service = null
      callbackId = null
    }

    // Unregister outside the lock, against the service that issued the handle.
    registered?.let { (svc, cbId) -> runCatching { svc.unregisterCallback(cbId) } }
    return pending
  }

  override fun invalidate() {
    // Teardown runs before cancelling the scope, so the callback is unregistered and a pending
    // bind is rejected rather than left unsettled.
    teardown()?.reject(ERR_BIND, "teardown while a bind was in progress")
    // Cancel any in-flight work before RN tears down.
    moduleScope.cancel()
    super.invalidate()
  }

  private suspend fun handleConnected(
    binder: IBinder,
    epochAtDelivery: Int,
  ) {
    // Re-interpret the remote IBinder as the generated AIDL interface.
    val boundService = IOfflineMediaService.Stub.asInterface(binder)
    if (boundService == null) {
      // This is null when the connection is stale, so a newer bind's promise is never rejected by
      // an old delivery.
      takePendingBindPromise(epochAtDelivery)?.let {
        rejectOnMain(it, ERR_BIND, "OfflineMediaService returned a null binder")
      }
      return
    }

    // Register the callback before promoting to the cached fields; the
    // epoch is validated under the same lock below to reject a stale bind.
    val newCallbackId = try {
      boundService.registerCallback(callback)
    } catch (e: Exception) {
      Log.w(TAG, "registerCallback failed during connect", e)
      takePendingBindPromise(epochAtDelivery)?.let { rejectOnMain(it, ERR_BIND, e) }
      return
    }

    // Stale check + state promotion are atomic: without [lock], a concurrent
    // unbindService between read and write could leave a live service/callback
    // assigned after [teardown] saw null and skipped unregister.
    val (staleService, pendingPromise) = synchronized(lock) {
      // A teardown after delivery either bumps the epoch or clears isBound. Either way this
      // connection is stale, and its callback must not become the cached state.
      if (connectionEpoch != epochAtDelivery || !isBound) {
        boundService to null
      } else {
        callbackId = newCallbackId
        service = boundService
        // bindPromise can be null here, for example on an automatic reconnect after
        // onServiceDisconnected. The cached state is still promoted, and only the event below
        // reports the connection.
        null to bindPromise.also { bindPromise = null }
      }
    }
    if (staleService != null) {
      // Teardown never saw this callback id, so it is unregistered here against the service that
      // issued it. Failures are ignored because the binding is already gone.
      runCatching { staleService.unregisterCallback(newCallbackId) }
      return
    }

    // This is emitted on every successful promotion, including automatic reconnects with no
    // pending bind.
    emit(EVENT_CONNECTION_CHANGED, ConnectionEvent(connected = true))
    // Settle [bindService]'s promise only after `registerCallback` returns.
    pendingPromise?.let { resolveOnMain(it, true) }
  }
}
