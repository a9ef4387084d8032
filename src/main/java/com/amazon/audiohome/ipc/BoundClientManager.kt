/*
 * Keeps one shared connection to an Android bound service and gives callers its typed client. A
 * callback flow binds with bindService, emits Pending while waiting and Success with the converted
 * binder, and closes with an exception on timeout, null binding, dead binding or a refused bind.
 * The manager's pipeline turns timeouts and dead bindings into recoverable failures, waits with
 * exponential backoff, then rebinds. It publishes the latest state in a StateFlow that starts at
 * construction, and withClient suspends on it until a client or a final failure appears.
 */
package com.amazon.audiohome.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.IBinder
import android.util.Log
import java.util.concurrent.TimeoutException
import kotlin.math.pow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BoundClientManager<T>(
    context: Context,
    private val intent: Intent,
    private val binderToInterface: (IBinder) -> T,
    private val maxRetries: Int = DEFAULT_MAX_RETRIES,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : IBoundClientManager<T> {

    private val appContext = context.applicationContext
    private val managerScope = CoroutineScope(mainDispatcher + SupervisorJob())
    /**
     * Counts consecutive failed attempts since the last Success. It is read and written by both
     * onEach and catch, and it sets both the backoff exponent and the retry limit.
     */
    private var retryCount = 0

    /**
     * A flow that emits connection state changes.
     * Once collected, it binds to the service via [intent] with bindService.
     */
    private fun observeConnection(): Flow<ConnectionState<T>> = callbackFlow {
        var timeoutJob: Job? = null
        // Cancels any running timer first, so at most one timer is active, and starts a new one
        // only while a connection is awaited.
        fun updateTimeout(isPendingConnect: Boolean) {
            timeoutJob?.cancel()

            if (isPendingConnect) {
                timeoutJob = managerScope.launch {
                    delay(CONNECTION_TIMEOUT)
                    // When the timer fires after CONNECTION_TIMEOUT ms, closing with
                    // TimeoutException lets catch treat this as recoverable and rebind.
                    close(
                        TimeoutException(
                            "Connection to service ${intent.component} timed out"
                        )
                    )
                }
            }
        }
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                Log.i(TAG, "Service $name connected")
                updateTimeout(false)
                // A null binder (via !!) or an exception from binderToInterface closes the flow.
                // Neither is a timeout or dead binding, so it becomes a final failure.
                try {
                    // Emit the client instance
                    trySend(ConnectionState.Success(binderToInterface(service!!)))
                } catch (e: Exception) {
                    close(e)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                Log.i(TAG, "Service $name disconnected. Waiting to reconnect...")
                // A disconnect restarts the timer. If onServiceConnected does not follow within
                // CONNECTION_TIMEOUT, the flow closes and a fresh bind is attempted.
                updateTimeout(true)

                // Emit pending to block until the next onServiceConnected
                trySend(ConnectionState.Pending)
            }

            override fun onNullBinding(name: ComponentName?) {
                updateTimeout(false)
                close(NullPointerException("Binding to service $name is null"))
            }

            override fun onBindingDied(name: ComponentName?) {
                updateTimeout(false)
                close(DeadObjectException("Binding to service $name died"))
            }
        }

        // bindService may throw if an invalid intent is provided
        try {
            Log.i(TAG, "Binding to service ${intent.component}...")
            val result = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (result) {
                updateTimeout(true)

                // Emit pending to block until the first onServiceConnected
                trySend(ConnectionState.Pending)
            } else {
                // SecurityException is not retried, so a refused bind ends in a permanent Failure.
                close(SecurityException("OS disallowed binding to service ${intent.component}"))
            }
        } catch (e: Exception) {
            close(e)
        }

        // Runs whenever the flow closes or its collector is cancelled. Unbinding here means each
        // retry starts from a new bindService call.
        awaitClose {
            try {
                appContext.unbindService(connection)
            } catch (_: Exception) {
                // Don't care if we fail to unbind
            }
        }
    }

    /**
     * Order matters. onEach sees states before catch, and only exceptions rethrown from catch
     * reach retry, which resubscribes and binds again. Eagerly starts binding at construction.
     */
    private val connectionStateFlow: StateFlow<ConnectionState<T>> = observeConnection()
        .onEach { connectionState ->
            // Reset retryCount upon successful connection
            retryCount = connectionState.let { if (it is ConnectionState.Success) 0 else return@let retryCount }
        }
        .catch { cause ->
            Log.e(TAG, "Service connection to ${intent.component} failed", cause)
            if (cause is TimeoutException || cause is DeadObjectException) {
                if (retryCount >= maxRetries) {
                    Log.w(TAG, "Exceeded connection retry limit for ${intent.component} (max $maxRetries)")
                    emit(ConnectionState.Failure(cause, false))
                } else {
                    emit(ConnectionState.Failure(cause, true))

                    // With INITIAL_BACKOFF_DELAY 2000 and maxRetries 3, the waits are 2000, 4000
                    // and 8000 ms. The fourth failure, at retryCount 3, is final. The increment
                    // happens inside the log message, so removing that line would stop counting.
                    val delayMillis = 2.0.pow(retryCount).toLong() * INITIAL_BACKOFF_DELAY
                    Log.i(TAG, "Retrying connection to ${intent.component} (attempt ${++retryCount} of $maxRetries)")

                    delay(delayMillis)

                    // Rethrow so that retry() below reconnects
                    throw cause
                }
            } else {
                // A non-retryable cause is emitted and the flow then completes normally, so retry
                // never resubscribes and the StateFlow keeps this Failure.
                emit(ConnectionState.Failure(cause, false))
            }
        }
        .retry()
        .stateIn(managerScope, SharingStarted.Eagerly, ConnectionState.Pending)

    /**
     * Skips Pending and recoverable failures. Once the StateFlow holds a final Failure, every
     * later call throws its cause immediately.
     */
    override suspend fun <R> withClient(block: suspend (T) -> R): R {
        // Wait until connected or failed without a pending retry
        val finalState = connectionStateFlow.first { state ->
            when (state) {
                is ConnectionState.Pending -> false
                is ConnectionState.Success -> true
                is ConnectionState.Failure -> !state.recoverable
            }
        }
        return when (finalState) {
            is ConnectionState.Success -> block(finalState.client)
            is ConnectionState.Failure -> throw finalState.cause
            is ConnectionState.Pending -> throw AssertionError("Impossible to reach due to flow filter")
        }
    }

    companion object {
        private const val TAG = "BoundClientManager"

        /**
         * Applies both to the first bind and to each reconnect after a disconnect.
         */
        const val CONNECTION_TIMEOUT = 5000L // 5 seconds
        const val INITIAL_BACKOFF_DELAY = 2000L

        const val DEFAULT_MAX_RETRIES = 3
    }
}
