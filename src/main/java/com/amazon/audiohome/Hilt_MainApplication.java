/*
 * Holds the application-wide component in an ApplicationComponentManager. Its supplier builds
 * DaggerMainApplication_HiltComponents_SingletonC with this application as the context module.
 * onCreate() injects MainApplication's fields from that component before the superclass onCreate()
 * runs.
 */
package com.amazon.audiohome;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Keeps hiltInternalInject() to a single injection, however often it is called.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override public Object get() {
          return DaggerMainApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this)).build();
        }
      });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  /** @return the component managing this application. */
  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MainApplication_GeneratedInjector) generatedComponent())
          .injectMainApplication((MainApplication) this);
    }
  }

  @Override
  public void onCreate() {
    // Injecting first means the fields are already set when the superclass's onCreate() body runs.
    hiltInternalInject();
    super.onCreate();
  }
}
