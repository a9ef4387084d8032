/*
 * Builds a string of the form model/androidVersion package/appVersion, substituting placeholders
 * for blank parts.
 */
package com.amazon.audiohome.utils

import android.content.Context
import android.os.Build

object UserAgentProvider {
    /**
     * Any exception from these lookups yields the fallback "Unknown/0" string with the app version
     * set to unknown.
     */
    fun get(context: Context): String = runCatching {
        val packageName = context.packageName
        val appVersion = context.packageManager.getPackageInfo(packageName, 0).versionName ?: "unknown"
        val deviceModel = Build.MODEL.replace(" ", "").ifEmpty { "Unknown" }
        val androidVersion = Build.VERSION.RELEASE.ifEmpty { "0" }
        "$deviceModel/$androidVersion $packageName/$appVersion"
    }.getOrDefault("Unknown/0 ${context.packageName}/unknown")
}
