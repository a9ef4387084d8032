/*
 * Converts values to and from JSON with one shared Gson instance; null input in either direction
 * yields null.
 */
package com.amazon.audiohome.react.utils

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.Streams

import java.io.IOException

/**
 * Utility class for JSON serialization and deserialization.
 */
class JsonUtil(private val gson: Gson = Gson()) {

    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        return json?.let { gson.fromJson(it, classOfT) }
    }

    fun toJson(obj: Any?): String? {
        return obj?.let {
            val builder = StringBuilder()
            try {
                val writer = gson.newJsonWriter(Streams.writerForAppendable(builder))
                // Serializes by runtime class, so subclass fields are written; writer IOExceptions
                // are rethrown unchecked as JsonIOException.
                gson.toJson(it, it.javaClass, writer)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
            builder.toString()
        }
    }
}
