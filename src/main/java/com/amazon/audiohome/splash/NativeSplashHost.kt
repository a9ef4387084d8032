package com.amazon.audiohome.splash

/**
 * An activity that shows a native splash screen until the React content is ready to be seen.
 */
interface NativeSplashHost {
    /** Called on the UI thread once React reports the content fully loaded. */
    fun onReactContentReady()
}
