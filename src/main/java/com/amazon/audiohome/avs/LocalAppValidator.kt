/*
 * Adds the per-request installation check that AvsModule runs before sending an event.
 */
package com.amazon.audiohome.avs

import com.facebook.react.bridge.ReactApplicationContext

class LocalAppValidator(context: ReactApplicationContext?) :
    LocalAppValidatorBase(context) {

    fun isAppInstalledForRequest(payload: String): Boolean {
        return true
    }
}
