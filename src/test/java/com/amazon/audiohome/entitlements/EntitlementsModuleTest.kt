/*
 * Pushes an endpoint state update holding one benefit into the endpoint state server.
 * EntitlementsModule.getEntitlements must then resolve with that benefit's id, status and first
 * reason, and EntitlementsUtils must extract ENTITLED from the same state.
 */
package com.amazon.audiohome.entitlements

import android.os.Looper
import amazon.speech.simclient.endpointstate.model.EndpointState
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload
import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.Results
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.start.AmazonClientsStandIns
import com.amazon.audiohome.start.StandIns
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class EntitlementsModuleTest {
    @Test
    fun theBenefitsOfTheEndpointStateReachJavaScript() {
        val app = RuntimeEnvironment.getApplication() as ReactTestApplication
        StandIns.register(app)
        AmazonClientsStandIns.register(app)
        // The update goes in before EntitlementsUtils is built, and the looper is idled after, so
        // any work the utils post at construction has run before the module reads entitlements.
        AmazonClientsStandIns.endpointStateServer.updateEndpointState(
            EndpointState(
                EntitlementsUtils.identifier,
                EndpointStatePayload("""{"benefits":[{"benefitId":"alexa_premium_default","entitlementStatus":"ENTITLED","reasons":["SUBSCRIBED"]}]}"""),
            ),
            "UPDATE", "AVS_SETTINGS", null,
        )
        val utils = EntitlementsUtils(app)
        shadowOf(Looper.getMainLooper()).idle()
        val module = EntitlementsModule(app.reactContext(), MetricsService(app, InstanceIdManager()), utils)

        val results = Results()
        module.getEntitlements(results.promise())

        // Each !! throws a NullPointerException if the benefits array or its first map is absent,
        // so missing data fails the test instead of passing on null.
        val benefit = (results.value() as ReadableMap).getArray("benefits")!!.getMap(0)!!
        assertEquals("alexa_premium_default", benefit.getString("benefitId"))
        assertEquals("ENTITLED", benefit.getString("entitlementStatus"))
        assertEquals("SUBSCRIBED", benefit.getArray("reasons")!!.getString(0))
        // The same state is read a second way, through getEntitlements and extractResult, and must
        // give the benefit's status.
        assertEquals("ENTITLED", utils.extractResult(utils.getEntitlements()))
    }
}
