package com.amazon.audiohome.mediasessions.types

import com.facebook.react.bridge.WritableMap

/**
 * This class contains source package info. Package name is required to instantiate PackageInfo.
 * Package readable name is user facing label of the source package.
 * Url is deep link that points to the screen where current playing is available.
 */
data class PackageInfo(val packageName: String, val packageReadableName: String?, val url: String?) {
  /**
   * Fills the given map in place and returns that same map. The key names below are what the React
   * side reads. A null readable name or url is written as an explicit null.
   */
  fun toReactMap(map: WritableMap): WritableMap =
      map.apply {
        putString(PACKAGE_NAME, packageName)
        putString(PACKAGE_READABLE_NAME, packageReadableName)
        putString(URL, url)
      }

  companion object {
    private const val PACKAGE_NAME = "packageName"
    private const val PACKAGE_READABLE_NAME = "packageReadableName"
    private const val URL = "url"
  }
}
