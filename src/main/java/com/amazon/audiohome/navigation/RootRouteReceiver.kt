package com.amazon.audiohome.navigation

/**
 * The activity that shows the current root route: the React Native version's MainActivity, which
 * is not in the sources (its name is held by the main version's MainActivity).
 */
interface RootRouteReceiver {
    fun informCurrentRootRoute(routeName: String?)
}
