package com.amazon.audiohome.navigation.di

import com.amazon.audiohome.navigation.RootRouteStore

/**
 * Entry point for navigation-related dependencies.
 * This provides a way to access navigation singletons like RootRouteStore.
 */
interface NavigationEntryPoint {
  /**
   * The store returned here is the shared instance held by the dependency graph.
   */
  fun rootRouteStore(): RootRouteStore
}
