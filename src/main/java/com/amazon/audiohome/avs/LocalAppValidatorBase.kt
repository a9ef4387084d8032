/*
 * Wraps the React context to ask the package manager whether an app is installed and to open a URL
 * in whatever app handles it. Both methods reach the context through a nullable cast, so a null
 * context skips the call.
 */
package com.amazon.audiohome.avs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext

open class LocalAppValidatorBase(private val context: ReactApplicationContext?) {
    companion object {
        private const val TAG = "LocalAppValidator"
    }

    /**
     * The package manager throws NameNotFoundException for a missing package, and this method maps
     * that exception to false.
     */
    fun isAppInstalled (packageName: String): Boolean {
        return try {
            (context as Context?)?.packageManager?.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun launchUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is needed because the activity is started from a context that is not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            (context as Context?)?.startActivity(intent)
        } catch (e: Exception) {
            // Every exception, such as no app handling the URL, is only logged, so callers get no
            // signal that the launch failed.
            Log.e(TAG, "Failed to launch App Store intent ${e.message}")
        }
    }
}
