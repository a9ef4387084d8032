/*
 * Reports root routes through NavigationObserverModule.informCurrentRootRoute and reads them back
 * from the RootRouteStore passed to it. A null report must clear the stored route.
 */
package com.amazon.audiohome.navigation;

import static org.junit.Assert.assertEquals;

import com.amazon.audiohome.ReactTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class NavigationObserverModuleTest {
    @Test
    public void theRouteJavaScriptReportsBecomesTheCurrentRootRoute() {
        RootRouteStore store = new RootRouteStore();
        // Dispatchers.Unconfined runs the module's coroutine on the calling thread until its first
        // suspension, so the store already holds the route when informCurrentRootRoute returns.
        NavigationObserverModule module = new NavigationObserverModule(
                ((ReactTestApplication) RuntimeEnvironment.getApplication()).reactContext(), store,
                kotlinx.coroutines.Dispatchers.getUnconfined());
        module.informCurrentRootRoute("NowPlaying");
        assertEquals("NowPlaying", store.getRootRouteName().getValue());
        module.informCurrentRootRoute(null);
        assertEquals(null, store.getRootRouteName().getValue());
    }
}
