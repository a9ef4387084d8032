/*
 * Wires MainActivity into dependency injection. The constructor registers a listener that calls
 * inject() once a context is available, and inject() fills MainActivity's fields through the
 * component returned by generatedComponent(). One component manager, created lazily under a lock,
 * is shared by injection, onCreate() and onDestroy(): onCreate() attaches a saved-state holder to
 * it, and onDestroy() clears that holder's extras. getDefaultViewModelProviderFactory() wraps the
 * superclass factory with one obtained from this activity's entry point.
 */
package com.amazon.audiohome;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.H_2;

import java.util.Objects;

import m4.r_2;

public abstract class Hilt_MainActivity extends BaseActivity implements o7.b {
  /**
   * Volatile so the double-checked read in getComponentManager() never sees a partly built manager
   * written by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set by the first inject() call, so later calls return without injecting again.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new p.b() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Called only from onCreate() after super.onCreate(). Builds a provider from the retained owner
   * and activity held in manager.r, and stores the holder it yields in manager.s so onDestroy()
   * can find it. An empty holder is then given this activity's default view model creation extras;
   * if holder.b is false, that step throws IllegalStateException.
   */
  private void initSavedStateHandleHolders() {
    dagger.hilt.android.internal.managers.a_2 manager = getComponentManager();
    dagger.hilt.android.internal.managers.c_2 retained = manager.r;
    Hilt_MainActivity owner = retained.o;
    Hilt_MainActivity activity = retained.p;
    dagger.hilt.android.internal.managers.b factory =
        new dagger.hilt.android.internal.managers.b(
            activity);
    H_2 provider =
        new H_2(
            owner, factory);
    dagger.hilt.android.internal.managers.f_2 holder =
        provider.a(dagger.hilt.android.internal.managers.c_2.b.class).e;
    manager.s = holder;
    if (holder.a == null) {
      j0.a_2 creationExtras =
          manager.q.getDefaultViewModelCreationExtras();
      if (!holder.b) {
        throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
      }
      holder.a = creationExtras;
    }
  }

  /** @return the component managing this activity. */
  public o7.b componentManager() {
    return getComponentManager();
  }

  /**
   * Creates a new component manager that can be accessed in {@link #componentManager()}.
   */
  public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public H_2.b getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the wrapper's fallback; requireNonNull throws
    // NullPointerException if it is null.
    H_2.b factory = super.getDefaultViewModelProviderFactory();
    l7.b hiltInternalFactoryFactory =
        ((l7.a_2) r_2.e(
            l7.a_2.class,
            this)).getHiltInternalFactoryFactory();
    return new l7.c_2(
        hiltInternalFactoryFactory.a, Objects.requireNonNull(factory),
        hiltInternalFactoryFactory.b);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // s stays null if onCreate() never reached initSavedStateHandleHolders(), hence the check;
    // setting a to null drops the extras reference.
    dagger.hilt.android.internal.managers.f_2 savedStateHandleHolder = getComponentManager().s;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // The first call creates the manager inside the lock, and every later call returns that same
    // instance without locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }
}
