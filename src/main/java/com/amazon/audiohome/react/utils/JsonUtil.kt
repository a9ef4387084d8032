package com.amazon.audiohome.react.utils

import E6.e_2
import E6.l_2
import E6.v_2

import G6.p_2

import M6.c_2

import java.io.IOException

/**
 * Utility class for JSON serialization and deserialization.
 */
class JsonUtil(private val gson: e_2 = e_2()) {

    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        // A null json string returns null without calling the parser.
        return json?.let { gson.c(it, classOfT) }
    }

    fun toJson(obj: Any?): String? {
        // A null object gives a null string, not the JSON literal null.
        return obj?.let {
            val builder = StringBuilder()
            try {
                val writer = c_2(p_2.a_2(builder))
                writer.B(gson.g)
                writer.w = gson.f
                writer.F(v_2.LEGACY_STRICT)
                writer.y = false
                gson.f(it, it.javaClass, writer)
            } catch (e: IOException) {
                throw l_2(e)
            }
            // The builder is read only after the writer has finished.
            builder.toString()
        }
    }
}
