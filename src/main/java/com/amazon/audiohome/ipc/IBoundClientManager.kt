/*
 * Gives callers scoped, suspending access to a bound client of type T.
 */
package com.amazon.audiohome.ipc

interface IBoundClientManager<T> {
    suspend fun <R> withClient(block: suspend (T) -> R): R
}
