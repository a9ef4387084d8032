/*
 * Sets MainActivity's appForegroundState and rootRouteStore fields. create() captures one provider
 * per field. injectMembers() asks each provider for a value at injection time and assigns it
 * through the static inject methods, which can also be called directly with ready-made values. The
 * foreground state is always set before the route store.
 */
package com.amazon.audiohome;

import com.amazon.audiohome.navigation.RootRouteStore;
import com.amazon.audiohome.video.services.foreground.AppForegroundState;

public final class MainActivity_MembersInjector implements f7.a_2<MainActivity> {

  private final p7.b<AppForegroundState> appForegroundStateProvider;

  private final p7.b<RootRouteStore> rootRouteStoreProvider;

  private MainActivity_MembersInjector(p7.b<AppForegroundState> appForegroundStateProvider,
      p7.b<RootRouteStore> rootRouteStoreProvider) {
    this.appForegroundStateProvider = appForegroundStateProvider;
    this.rootRouteStoreProvider = rootRouteStoreProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on the provider
    // passed to create().
    injectAppForegroundState(instance, appForegroundStateProvider.get());
    injectRootRouteStore(instance, rootRouteStoreProvider.get());
  }

  public static f7.a_2<MainActivity> create(
      p7.b<AppForegroundState> appForegroundStateProvider,
      p7.b<RootRouteStore> rootRouteStoreProvider) {
    return new MainActivity_MembersInjector(appForegroundStateProvider, rootRouteStoreProvider);
  }

  public static void injectAppForegroundState(MainActivity instance,
      AppForegroundState appForegroundState) {
    // Writes the field directly, so MainActivity must keep it visible within this package.
    instance.appForegroundState = appForegroundState;
  }

  public static void injectRootRouteStore(MainActivity instance, RootRouteStore rootRouteStore) {
    instance.rootRouteStore = rootRouteStore;
  }
}
