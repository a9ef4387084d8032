/*
 * Checks that AmazonHapticsModule passes playEffect and cancel to the haptics service in that
 * order. Under a landscape configuration of 1280 by 800 dp, AmazonHapticsManagerFactory must
 * return AmazonHapticsManagerNoOp.
 */
package com.amazon.audiohome.haptics

import android.os.Looper
import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.start.RnStandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class AmazonHapticsModuleTest {
    @Test
    fun effectsAndCancelReachTheHapticsService() {
        val app = RuntimeEnvironment.getApplication() as ReactTestApplication
        RnStandIns.register(app)
        val module = AmazonHapticsModule(app.reactContext(), AmazonHapticsManager(app))

        // 3.7 is expected to be recorded as 3, so the fraction is dropped and not rounded up;
        // 200.0 arrives as 200.
        module.playEffect(3.7, 200.0)
        module.cancel()

        val calls = RnStandIns.haptics().calls
        val deadline = System.currentTimeMillis() + 5000
        // The loop idles the main looper and sleeps until both calls are recorded or five seconds
        // pass. If time runs out, the assertion below reports whatever calls were seen.
        while (calls.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("playEffect(3, 200)", "cancel()"), calls.toList())
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land") // a smart screen's display
    fun anotherViewportThanMobileGetsTheNoOpManager() {
        val manager = AmazonHapticsManagerFactory(RuntimeEnvironment.getApplication()).create()
        assertEquals(AmazonHapticsManagerNoOp::class.java, manager.javaClass)
    }
}
