/*
 * Relays root route names from JS to the hosting activity through a shared RootRouteStore. JS
 * calls informCurrentRootRoute to update the store. While the host is resumed, a main-dispatcher
 * coroutine collects the store and hands each value to the activity if it implements
 * RootRouteReceiver. Pausing cancels that collection, and invalidate removes the listener and
 * cancels the whole scope.
 */
package com.amazon.audiohome.navigation

import android.app.Activity
import android.util.Log
import com.amazon.audiohome.NativeNavigationObserverSpec
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NavigationObserverModule(
    private val context: ReactApplicationContext,
    private val rootRouteStore: RootRouteStore,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : NativeNavigationObserverSpec(context), LifecycleEventListener {

    companion object {
        const val NAME = "NavigationObserver"
        private const val TAG = "NavigationObserverModule"
    }

    /**
     * With a SupervisorJob, one failed collector does not cancel the scope, so later resumes can
     * still launch.
     */
    private val moduleScope = CoroutineScope(mainDispatcher + SupervisorJob())
    private var collectJob: Job? = null

    init {
        context.addLifecycleEventListener(this)
    }

    override fun getName() = NAME

    override fun informCurrentRootRoute(routeName: String?) {
        Log.i(TAG, "informCurrentRootRoute: $routeName")
        rootRouteStore.update(routeName)
    }

    override fun onHostResume() {
        val mainActivity = currentActivity as? RootRouteReceiver ?: return
        // Cancelling the earlier collector keeps only one delivering at a time. Because the store
        // is a StateFlow, the new collector receives the current route immediately.
        collectJob?.cancel()
        collectJob = moduleScope.launch {
            rootRouteStore.rootRouteName.collect { routeName ->
                Log.i(TAG, "Delivering root route to activity: $routeName")
                mainActivity.informCurrentRootRoute(routeName)
            }
        }
    }

    override fun onHostPause() {
        collectJob?.cancel()
    }

    override fun onHostDestroy() {}

    override fun invalidate() {
        context.removeLifecycleEventListener(this)
        moduleScope.cancel()
        super.invalidate()
    }
}
