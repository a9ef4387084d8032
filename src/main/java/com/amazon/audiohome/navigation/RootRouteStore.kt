/*
 * Holds the latest root route name, initially null, as a StateFlow. An update with an equal value
 * emits nothing to collectors.
 */
package com.amazon.audiohome.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RootRouteStore {
    private val mutableRootRouteName = MutableStateFlow<String?>(null)
    val rootRouteName: StateFlow<String?> = mutableRootRouteName

    fun update(routeName: String?) {
        mutableRootRouteName.value = routeName
    }
}
