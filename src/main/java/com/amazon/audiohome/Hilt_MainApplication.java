package com.amazon.audiohome;

import android.app.Application;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

/**
 * Base for MainApplication. The supplier builds the singleton component, with this application
 * passed to its context module.
 */
public abstract class Hilt_MainApplication extends Application implements o7.b {
  private boolean injected = false;

  private final d_2 componentManager =
      new d_2(new e_2() {
        @Override public Object get() {
          return DaggerMainApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new m7.a_2(Hilt_MainApplication.this)).build();
        }
      });

  public final d_2 getComponentManager() {
    return componentManager;
  }

  /** @return the component managing this application. */
  public o7.b componentManager() {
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

  /**
   * Injection runs before super.onCreate, so fields are set before any later startup code reads
   * them. The flag stops a second injection.
   */
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
