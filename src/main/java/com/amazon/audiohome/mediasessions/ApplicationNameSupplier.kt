/*
 * Looks up an installed package's display label through the PackageManager, logging an error and
 * returning null when the package name cannot be found.
 */
package com.amazon.audiohome.mediasessions

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log

class ApplicationNameSupplier(private val packageManager: PackageManager) {
    fun get(packageName: String): String? =
        try {
            // Flags of 0 request no extra metadata; an unknown package throws
            // NameNotFoundException here.
            val bundle: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(bundle).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("MediaControllerDelegate", "Unable to get applicationName for packageName $packageName")
            null
        }
}
