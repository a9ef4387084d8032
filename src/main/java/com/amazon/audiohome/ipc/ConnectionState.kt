/*
 * Declares the connection outcomes a client can be in: success holding a client, pending, or a
 * failure that may be recoverable.
 */
package com.amazon.audiohome.ipc

internal sealed class ConnectionState<out T> {
    data class Success<T>(val client: T) : ConnectionState<T>()
    data object Pending : ConnectionState<Nothing>()
    data class Failure(val cause: Throwable, val recoverable: Boolean) : ConnectionState<Nothing>()
}
