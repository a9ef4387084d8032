/*
 * Supplies values drawn from a MainActivity on demand, with caseIndex choosing which one each call
 * computes. Implementing both Function0 and Provider lets one instance serve callers of either
 * interface, and get returns the same as invoke. Some branches only read state or hand back the
 * activity's own objects, others build new factories, reporters or bundles, and several act on the
 * activity: reporting it fully drawn, closing search, moving the task back or calling the idle
 * home launcher. Branches that read a late-set activity field throw when that field is still
 * unset.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateViewModelFactory;
import dagger.Lazy;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.R;

import java.util.Set;

public final class ActivityValueProvider implements Function0, Provider {
   /**
    * Picks the branch in invoke: indices 0 to 16 each have their own, and any other value,
    * negative included, falls to the default that builds meta strings. It is fixed at
    * construction, so an instance always yields the same kind of value.
    */
   public final int caseIndex;
    public final MainActivity activity;

    public ActivityValueProvider(MainActivity activity, int caseIndex) {
      this.caseIndex = caseIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {

       int caseIndex = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      boolean handled = true;
      boolean idle = false;
      BridgeState bridgeState = null;
      Bundle extra = null;
      MainActivity activity = this.activity;
      switch (caseIndex) {
          // A new Bundle is made on each call, so each save gets its own snapshot.
          case 16: {
              // ComponentActivity's saved-state provider of its activity results.
              Bundle outState = new Bundle();
              activity.getActivityResultRegistry().onSaveInstanceState(outState);
              return outState;
          }

          case 15: {
              ServiceHost screens = activity.screens;
              // screens is a late-set field, so reading it unset throws
              // UninitializedPropertyAccessException and the throw null after it is never reached.
              if (screens == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("screens");
                  throw null;
              }
              HomeScreenViewModel screenState = screens.getScreenState();
              FocusLock navigator = activity.focusLock;
              BridgeSource alexaBridge = activity.focusBridge;
              if (alexaBridge != null) {
                  int value = alexaBridge.read();
                  bridgeState = new BridgeState(value);
              }
              // bridgeReady is 1 only when a bridge exists and its read value is 2; with no bridge
              // set, bridgeState stays null and the call can only be handled by closing search.
              int bridgeReady = bridgeState == null || bridgeState.value != 2 ? 0 : 1;
              Set defaults = kotlin.collections.SetsKt.emptySet();
              int collapsed;
              // An open search is closed first, and that alone counts as handled.
              // Otherwise the call is handled only if the navigator is unlocked, neither target is
              // active and requestFocus succeeds.
              if (screenState.isSearchOpen()) {
                  screenState.setSearchOpen(false);
                  collapsed = 1;
              } else {
                  collapsed = 0;
              }
              // For example, with search closed, the bridge ready and the navigator unlocked, but
              // a pending target still active, handled becomes false and no focus is requested.
              if (collapsed == 0) {
                  if (bridgeReady != 0 && !navigator.locked) {
                      FocusLockTarget pendingTarget = navigator.pendingTarget;
                      if (pendingTarget == null || !pendingTarget.active) {
                          FocusLockTarget currentTarget = navigator.currentTarget;
                          if ((currentTarget == null || !currentTarget.active) && navigator.requestFocus(currentTarget)) {
                              Function0 focusCallback = navigator.focusCallback;
                              if (focusCallback != null) {
                                  focusCallback.invoke();
                              }
                          } else {
                              handled = false;
                          }
                      } else {
                          handled = false;
                      }
                  } else {
                      handled = false;
                  }
              }
              return handled;
          }

          case 14: {
              int classInit = MainActivity.DEFAULT_INDEX;
              // Passing true moves the task back even when this activity is not the task root; the
              // returned boolean tells whether it moved.
              return activity.moveTaskToBack(true);
          }

          case 13: {
              int classInit = MainActivity.DEFAULT_INDEX;
              // Either check alone is enough to return true.
              return activity.isFinishing() || activity.isDestroyed();
          }

          case 12: {
              int classInit = MainActivity.DEFAULT_INDEX;
              return activity.getLifecycle().getCurrentState();
          }

          case 11: {
              int classInit = MainActivity.DEFAULT_INDEX;
              Lazy nowPlayingRepo = activity.nowPlayingRepo;
              if (nowPlayingRepo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("nowPlayingRepo");
                  throw null;
              }
              // The repository is resolved through dagger's Lazy, and the FlowSupplier wraps the
              // lastItem state flow itself, not a snapshot of its value.
              MutableStateFlow lastItem = ((NowPlayingFeedController)nowPlayingRepo.get()).lastItem;
              return new FlowSupplier(4, lastItem);
          }
          case 10: {
              int classInit = MainActivity.DEFAULT_INDEX;
              Lazy images = activity.images;
              if (images == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("images");
                  throw null;
              }
              // dagger's Lazy resolves the cache on the first get and returns that same instance
              // afterwards.
              Object image = images.get();
              return (LogoImageCache)image;
          }
          case 9: {
              Lazy bgVideoCache = activity.bgVideoCache;
              if (bgVideoCache == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bgVideoCache");
                  throw null;
              }
              // Reads the state flow's value at this moment; later changes are not reflected in
              // what is returned.
              return (VideoViewState)((BackgroundVideoController)bgVideoCache.get()).state.getValue();
          }
          case 8: {
              IdleHomeLauncher idleCondition = activity.idleHomeLauncher;
              // Launches only when the lifecycle provider reports RESUMED or later and the busy
              // provider reports false, returning whatever launch returns; otherwise returns false
              // without launching. Both providers are cast to ActivityValueProvider, so any other
              // implementation there fails with ClassCastException.
              return ((Lifecycle.State)((ActivityValueProvider)idleCondition.lifecycleStateProvider).invoke()).compareTo(Lifecycle.State.RESUMED) >= 0
                      && !((Boolean)((ActivityValueProvider)idleCondition.busyProvider).invoke()).booleanValue()
                      ? idleCondition.launch("idle home") : idle;
          }
          case 7: {
              ServiceHost screens = activity.screens;
              if (screens != null) {
                  // Returns the screen state held behind screens' Kotlin lazy value, which is
                  // created on first access.
                  return (UsageTimer)screens.screenStateLazy.getValue();
              }

              Intrinsics.throwUninitializedPropertyAccessException("screens");
              throw null;
          }

          case 6: {
              ServiceHost screens2 = activity.screens;
              if (screens2 != null) {
                  ReportFullyDrawnTrigger reportCallback = screens2.reportFullyDrawnCallback;
                  // The reported flag is set before the callback runs, so the callback already
                  // sees it set.
                  reportCallback.reported = true;
                  reportCallback.invoke();
                  ViewState viewState = screens2.appComponent.playerStateHandler.controller;
                  boolean visible = screens2.canShowScreen();

                  PlaybackStore store = viewState.host;
                  PlaybackTracker playbackTracker = (PlaybackTracker)store.tracker;
                  // Metrics are tracked only when the view is neither visible nor enabled; then a
                  // content-home metric is added when count is above zero, and a fully-loaded
                  // metric when a load is still pending, both under the same component key.
                  if (!viewState.isVisible) {
                      if (!viewState.isEnabled) {
                          int count = viewState.count;
                          MetricKey component = MetricKey.COMPONENT_AUDIO_HOME;
                          if (count > 0) {
                              BooleanStateSupplier supplier = new BooleanStateSupplier(1, store);
                              ScreenAction action = new ScreenAction(store, count, visible);
                              playbackTracker.track(MetricKey.CONTENT_HOME, component, supplier, action);
                          }

                          if(viewState.isPending) {
                              BooleanStateSupplier supplier = new BooleanStateSupplier(0, store);
                              NativeValueFactory factory = new NativeValueFactory(19);
                              playbackTracker.track(MetricKey.CONTENT_HOME_FULLY_LOADED, component, supplier, factory);
                          }
                      }
                  }
                  return unit;
              } else {
                  Intrinsics.throwUninitializedPropertyAccessException("screens");
                  throw null;
              }
          }

          case 5: {
              int classInit = MainActivity.DEFAULT_INDEX;
              Telemetry telemetry = activity.getTelemetry();
              // The reporter gets a second provider with index 7, so each time it calls that
              // provider it receives the screen state from case 7 for the same activity.
              ActivityValueProvider screenStateProvider = new ActivityValueProvider(activity, 7);
              OpenReportMode mode = OpenReportMode.STANDARD;
              return new AppOpenReporter(telemetry, screenStateProvider);
          }

          case 4:
              // The activity's back dispatcher is ComponentActivity's own, which registers with
              // the platform's back-invoked dispatcher on API 33 and above.
              return activity.getOnBackPressedDispatcher();
          case 3: {
              Application application = activity.getApplication();
              // The launching intent's extras become the factory's default arguments, or null when
              // there is no intent.
              Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : extra;
              return new SavedStateViewModelFactory(application, activity, extras);
          }
          case 2: {
              PendingResult pendingResult = new PendingResult();
              CallbackQueue callbackQueue = (CallbackQueue)activity.callbackQueue.getValue();
              PendingResultQueue dispatcher = callbackQueue.queue;
              // The queue is drained before the new result is registered, and the result is
              // scheduled only when add returns true, so a result the registry does not accept is
              // returned unscheduled.
              dispatcher.drain();
              if(dispatcher.registry.add(pendingResult)) {
                  dispatcher.scheduler.schedule(dispatcher, pendingResult, -1);
              }

              return pendingResult;
          }
          case 1:
              // ComponentActivity's reporter: reportFullyDrawn runs once every reporter is done.
              return activity.getFullyDrawnReporter();
          case 0:
              activity.reportFullyDrawn();
              return unit;
          default: {
              // Each label falls back to the plain {names} placeholder when the localized lookup
              // returns null, so both fields end up non-null.
              String byText = LayoutUtils.getLocalizedString(activity, R.string.nps_meta_by, "{names}");
              String by = byText == null ? "{names}" : byText;
              String narratedText = LayoutUtils.getLocalizedString(activity, R.string.nps_meta_narrated_by, "{names}");
              String narratedBy = narratedText != null ? narratedText : "{names}";
              MetaStrings metaStrings = new MetaStrings();
              metaStrings.by = by;
              metaStrings.narratedBy = narratedBy;
              return metaStrings;
          }
       }
    }

    /** The same value as invoke, for the callers that take it as a provider (Now Playing's meta strings). */
    @Override
    public final Object get() {
        return invoke();
    }
}
