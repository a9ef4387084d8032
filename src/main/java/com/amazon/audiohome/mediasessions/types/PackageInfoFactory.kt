/*
 * Builds a PackageInfo for a package name by asking the name supplier for its label and the
 * deep-link factory for an intent.
 */
package com.amazon.audiohome.mediasessions.types

import android.content.pm.PackageManager
import com.amazon.audiohome.deeplinking.DeepLinkFactory
import com.amazon.audiohome.mediasessions.ApplicationNameSupplier

class PackageInfoFactory(private val packageManager: PackageManager,
                         private val applicationNameSupplier: ApplicationNameSupplier = ApplicationNameSupplier(packageManager),
                         private val deepLinkFactory: DeepLinkFactory = DeepLinkFactory(packageManager)) {
  /**
   * The url is the intent serialized with toUri(0); when no intent is found, url stays null.
   */
  fun create(packageName: String): PackageInfo =
      PackageInfo(packageName, applicationNameSupplier.get(packageName), deepLinkFactory.getDeepLinkIntent(packageName)?.toUri(0))
}
