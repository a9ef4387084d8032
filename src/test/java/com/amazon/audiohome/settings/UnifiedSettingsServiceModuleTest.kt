/*
 * Checks how UnifiedSettingsServiceModule.isAspDevice reads the screen-controller policy that the
 * settings proxy stores. MUSIC in "disallowed" makes the device an ASP device. MUSIC in "readOnly"
 * does not, even when the default is "disallowed".
 */
package com.amazon.audiohome.settings

import android.content.ContentValues
import android.net.Uri
import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.start.StandIns
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class UnifiedSettingsServiceModuleTest {
    private val app = RuntimeEnvironment.getApplication() as ReactTestApplication

    private fun isAspDevice(policy: String): Boolean {
        StandIns.register(app)
        val values = ContentValues().apply {
            put("name", "Alexa.ScreenController.screenControllerPolicy")
            put("value", policy)
        }
        app.contentResolver.insert(Uri.parse("content://com.amazon.settings.provider.settingsproxy/settings"), values)
        return UnifiedSettingsServiceModule(app.reactContext(), MetricsService(app, InstanceIdManager())).isAspDevice()
    }

    @Test
    fun aDeviceWhosePolicyDisallowsMusicIsAnAspDevice() {
        // MUSIC is listed under "disallowed", so the result is true.
        assertTrue(isAspDevice("""{"disallowed":["MUSIC"],"readOnly":[],"readAndWrite":["VIDEO"],"default":"readAndWrite"}"""))
    }

    @Test
    fun musicListedAsReadOnlyWinsOverADisallowingDefault() {
        // An explicit "readOnly" entry for MUSIC takes precedence over the default of
        // "disallowed".
        assertFalse(isAspDevice("""{"disallowed":[],"readOnly":["MUSIC"],"readAndWrite":[],"default":"disallowed"}"""))
    }
}
