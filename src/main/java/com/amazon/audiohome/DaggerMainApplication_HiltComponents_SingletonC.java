/*
 * Wires the application's object graph as a tree of dependency-injection components: one
 * SingletonCImpl, built from an ApplicationContextModule, hands out builders for a per-service
 * component and an activity-retained component. The activity-retained component in turn leads to
 * activity, fragment, view and view-model components. Each child keeps references to its ancestors
 * so it can reach their bindings, and each builder rejects a null input and refuses to build until
 * its required instance is set. Bindings are served by SwitchingProvider classes whose integer id
 * selects a factory call, and DoubleCheck wrappers create each binding once per owning component
 * on first get(). Of the injection methods, only the service component's sets any fields, filling
 * AudioHomeVideoMediaBrowseService with playback, metrics and app-wide objects.
 */
package com.amazon.audiohome;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.amazon.audiohome.metrics.MetricsService;
import com.amazon.audiohome.metrics.PlaybackSessionMetricsAccumulator;
import com.amazon.audiohome.metrics.TimeSequenceMetricsListener;
import com.amazon.audiohome.metrics.UserPerceivedFatalsListener;
import com.amazon.audiohome.metrics.VisualUplRecorder;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideAccumulatorFactory;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideMetricsServiceFactory;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideTimeSequenceManagerFactory;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideTsbListenerFactory;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideUpfClientFactory;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideUpfListenerFactory;
import com.amazon.audiohome.metrics.di.PlaybackMetricsModule_ProvideVisualUplRecorderFactory;
import com.amazon.audiohome.navigation.RootRouteStore;
import com.amazon.audiohome.tsb.ITimeSequenceManager;
import com.amazon.audiohome.video.di.VideoServiceModule_ProvidePqmClientFactory;
import com.amazon.audiohome.video.di.VideoSingletonModule_ProvideAlexaDialogStateObserverFactory;
import com.amazon.audiohome.video.di.VideoSingletonModule_ProvidePlaybackEventBusFactory;
import com.amazon.audiohome.video.di.VideoSingletonModule_ProvidePlayerEnqueueFactory;
import com.amazon.audiohome.video.services.events.PlaybackEventBus;
import com.amazon.audiohome.video.services.foreground.AppForegroundState;
import com.amazon.audiohome.video.services.mediabrowse.AudioHomeVideoMediaBrowseService;
import com.amazon.audiohome.video.services.mediabrowse.AudioHomeVideoMediaBrowseService_MembersInjector;
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver;
import com.amazon.audiohome.video.services.player.PlayerEnqueue;
import com.amazon.audiohome.video.services.pqm.PlaybackContextToTrackItemSupplier;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import com.amazon.audiohome.pqm.client.PqmClient;
import F2.UpfClient;

public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  /**
   * Entry point for the whole graph. The returned Builder must receive an ApplicationContextModule
   * before build(), because every binding that needs a Context reads it from that module.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() checks it before
     * constructing anything.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Calling getClass() on the argument throws NullPointerException for a null module, so a
      // null is rejected at the setter and never reaches the field.
      applicationContextModule.getClass();
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public MainApplication_HiltComponents.SingletonC build() {
      // Fails with Dagger's builder-requirement error if the setter was never called. Each build()
      // creates a separate SingletonCImpl, so building twice gives two independent graphs, each
      // with its own singletons.
      Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the activity-retained component, the parent of the activity and view-model
   * components; SingletonCImpl.retainedComponentBuilder() returns a new one on each call.
   */
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Same getClass() null check as the other builders: a null holder fails here with
      // NullPointerException.
      savedStateHandleHolder.getClass();
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // The holder is a required input, so build() fails if it was never supplied.
      Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(), so every activity component it
   * builds shares that one retained component and its lifecycle object.
   */
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      activity.getClass();
      this.activity = activity;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      // Rejects a build() that comes before activity(...) was called.
      Preconditions.checkBuilderRequirement(this.activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestor components so the fragment component, and any view component below
   * it, can reach bindings at every level.
   */
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views that live inside a fragment; it holds four ancestors, one more than
   * ViewCBuilder, because its parent is a FragmentCImpl.
   */
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(this.view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached straight to an activity; its parent is ActivityCImpl, with no
   * fragment level in between.
   */
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(this.view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Its ancestors are the singleton and activity-retained components, not an activity, so nothing
   * activity-level is reachable from the view-model components it builds.
   */
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      handle.getClass();
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked before construction, and the first one missing is the one
      // reported.
      Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Each build() makes a fresh ServiceCImpl, so the service-level metrics and PQM objects are
   * created anew for every built service component.
   */
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      service.getClass();
      this.service = service;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(this.service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component: it keeps its ancestors but exposes no builders and no bindings of its own.
   */
  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component: it reaches view-model support through its activity and can build
   * view components scoped under the fragment.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so view models requested from a fragment use the same empty key
     * map and the same retained-component builder path as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call, all tied to this fragment component and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Leaf component for views attached to an activity; it holds its ancestors and defines no
   * bindings.
   */
  public static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component: it builds fragment and view components and supplies the view-model
   * factory wiring for the activity.
   */
  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a new InternalFactoryFactory on every call from an empty view-model map and a new
     * ViewModelCBuilder bound to the same retained component. Because the map is empty, no view
     * model class has a keyed entry here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Empty, matching the empty maps in ViewModelCImpl, so no view model class is registered as a
     * key.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return ImmutableMap.of();
    }
  }

  /**
   * View-model component: it holds only the singleton and retained ancestors and contributes no
   * view model providers.
   */
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Both maps are empty, so this component supplies no providers and no assisted factories for
     * any view model class.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * Service-level component: it holds eight memoized providers for playback-metrics and PQM
   * objects, and reaches app-wide objects through singletonCImpl.
   */
  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * The field initializer runs before the constructor body, so initialize() already passes a
     * non-null serviceCImpl to every SwitchingProvider.
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * These provider fields are read through serviceCImpl inside SwitchingProvider.get(). Cases 1,
     * 3 and 6 depend on them there.
     */
    dagger.internal.Provider<PqmClient> providePqmClientProvider;

    dagger.internal.Provider<UpfClient> provideUpfClientProvider;

    dagger.internal.Provider<UserPerceivedFatalsListener> provideUpfListenerProvider;

    dagger.internal.Provider<ITimeSequenceManager> provideTimeSequenceManagerProvider;

    dagger.internal.Provider<TimeSequenceMetricsListener> provideTsbListenerProvider;

    dagger.internal.Provider<VisualUplRecorder> provideVisualUplRecorderProvider;

    dagger.internal.Provider<MetricsService> provideMetricsServiceProvider;

    dagger.internal.Provider<PlaybackSessionMetricsAccumulator> provideAccumulatorProvider;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(serviceParam);

    }

    /**
     * Assignment order does not have to follow dependencies, because a SwitchingProvider reads
     * sibling fields such as provideUpfClientProvider only inside get(), and no get() runs before
     * the constructor returns. Each id must match its case in SwitchingProvider.get(); for
     * example, id 2 builds UpfClient even though it is assigned second. A mismatched id would
     * surface as a ClassCastException at the call that receives the value, not here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      this.providePqmClientProvider = DoubleCheck.provider(new SwitchingProvider<PqmClient>(singletonCImpl, serviceCImpl, 0));
      this.provideUpfClientProvider = DoubleCheck.provider(new SwitchingProvider<UpfClient>(singletonCImpl, serviceCImpl, 2));
      this.provideUpfListenerProvider = DoubleCheck.provider(new SwitchingProvider<UserPerceivedFatalsListener>(singletonCImpl, serviceCImpl, 1));
      this.provideTimeSequenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ITimeSequenceManager>(singletonCImpl, serviceCImpl, 4));
      this.provideTsbListenerProvider = DoubleCheck.provider(new SwitchingProvider<TimeSequenceMetricsListener>(singletonCImpl, serviceCImpl, 3));
      this.provideVisualUplRecorderProvider = DoubleCheck.provider(new SwitchingProvider<VisualUplRecorder>(singletonCImpl, serviceCImpl, 5));
      this.provideMetricsServiceProvider = DoubleCheck.provider(new SwitchingProvider<MetricsService>(singletonCImpl, serviceCImpl, 7));
      this.provideAccumulatorProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackSessionMetricsAccumulator>(singletonCImpl, serviceCImpl, 6));
    }

    /**
     * Public injection entry; it hands the instance to the private method, which fills every
     * field.
     */
    @Override
    public void injectAudioHomeVideoMediaBrowseService(
        AudioHomeVideoMediaBrowseService audioHomeVideoMediaBrowseService) {
      injectAudioHomeVideoMediaBrowseService2(audioHomeVideoMediaBrowseService);
    }

    /**
     * Service-level objects come from this component's cached providers, so services injected
     * through the same ServiceCImpl would share them. The event bus, player enqueue, dialog
     * observer and foreground state come from SingletonCImpl and are shared by every service
     * component. Only the token converter is created with new on each call.
     */
    private AudioHomeVideoMediaBrowseService injectAudioHomeVideoMediaBrowseService2(
        AudioHomeVideoMediaBrowseService instance) {
      AudioHomeVideoMediaBrowseService_MembersInjector.injectEventBus(instance, singletonCImpl.providePlaybackEventBusProvider.get());
      AudioHomeVideoMediaBrowseService_MembersInjector.injectPlayerEnqueue(instance, singletonCImpl.providePlayerEnqueueProvider.get());
      // The first get() builds the PqmClient from the application Context through case 0; later
      // calls on this component return that same client.
      AudioHomeVideoMediaBrowseService_MembersInjector.injectPqmClient(instance, providePqmClientProvider.get());
      AudioHomeVideoMediaBrowseService_MembersInjector.injectTokenConverter(instance, new PlaybackContextToTrackItemSupplier());
      // Running case 1 first calls provideUpfClientProvider.get(), which is case 2, to create the
      // UpfClient from the Context. Both the client and the listener are then cached for this
      // component.
      AudioHomeVideoMediaBrowseService_MembersInjector.injectUpfListener(instance, provideUpfListenerProvider.get());
      // Case 3 resolves the time-sequence manager through case 4 before building the listener, so
      // the manager exists once per component even if nothing else asks for it.
      AudioHomeVideoMediaBrowseService_MembersInjector.injectTsbListener(instance, provideTsbListenerProvider.get());
      AudioHomeVideoMediaBrowseService_MembersInjector.injectVisualUplRecorder(instance, provideVisualUplRecorderProvider.get());
      // The accumulator is built through case 6, which first resolves MetricsService via case 7.
      // The next line therefore receives that same cached MetricsService instance, not a second
      // one.
      AudioHomeVideoMediaBrowseService_MembersInjector.injectAccumulator(instance, provideAccumulatorProvider.get());
      AudioHomeVideoMediaBrowseService_MembersInjector.injectMetricsService(instance, provideMetricsServiceProvider.get());
      AudioHomeVideoMediaBrowseService_MembersInjector.injectDialogStateObserver(instance, singletonCImpl.provideAlexaDialogStateObserverProvider.get());
      AudioHomeVideoMediaBrowseService_MembersInjector.injectAppForegroundState(instance, singletonCImpl.appForegroundStateProvider.get());
      return instance;
    }

    /**
     * One class serves all eight service bindings, with the id choosing the case. Each get()
     * performs a fresh construction, and caching is left to the DoubleCheck wrappers set up in
     * initialize().
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases 0, 2, 4, 5 and 7 need only the application Context; cases 1, 3 and 6 instead wrap
        // another memoized provider of this component.
        switch (id) {
          case 0: { // PqmClient
            // The Context comes from the module held by SingletonCImpl. checkNotNullFromProvides
            // throws NullPointerException if the module returned null, before any factory receives
            // it.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) VideoServiceModule_ProvidePqmClientFactory.providePqmClient(context);
          }

          case 1: // com.amazon.audiohome.metrics.UserPerceivedFatalsListener
          return (T) PlaybackMetricsModule_ProvideUpfListenerFactory.provideUpfListener(serviceCImpl.provideUpfClientProvider.get());

          case 2: { // UpfClient
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PlaybackMetricsModule_ProvideUpfClientFactory.provideUpfClient(context);
          }

          case 3: // com.amazon.audiohome.metrics.TimeSequenceMetricsListener
          return (T) PlaybackMetricsModule_ProvideTsbListenerFactory.provideTsbListener(serviceCImpl.provideTimeSequenceManagerProvider.get());

          case 4: { // com.amazon.audiohome.tsb.ITimeSequenceManager
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PlaybackMetricsModule_ProvideTimeSequenceManagerFactory.provideTimeSequenceManager(context);
          }

          case 5: { // com.amazon.audiohome.metrics.VisualUplRecorder
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PlaybackMetricsModule_ProvideVisualUplRecorderFactory.provideVisualUplRecorder(context);
          }

          case 6: // com.amazon.audiohome.metrics.PlaybackSessionMetricsAccumulator
          return (T) PlaybackMetricsModule_ProvideAccumulatorFactory.provideAccumulator(serviceCImpl.provideMetricsServiceProvider.get());

          case 7: { // com.amazon.audiohome.metrics.MetricsService
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PlaybackMetricsModule_ProvideMetricsServiceFactory.provideMetricsService(context);
          }

          // Reached only if a constructor was given an id outside 0 through 7; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component: it owns one lifecycle object and is the shared parent of every
   * activity component built from it.
   */
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    dagger.internal.Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first RetainedLifecycleImpl, so every
      // getActivityRetainedLifecycle() call on this component returns the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, but all of them share this retained component and its
      // cached lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      /**
       * Held for a uniform constructor; case 0 builds its value without reading either component.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Each get() on this SwitchingProvider builds a new RetainedLifecycleImpl.
          case 0: // ActivityRetainedLifecycle
          return (T) new RetainedLifecycleImpl();

          // Only id 0 is used in initialize(), so any other id ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component: it owns the ApplicationContextModule and five app-wide bindings, and builds
   * the retained and service components that hang below it.
   */
  public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    /**
     * Read by every Context-dependent case, here and in ServiceCImpl.SwitchingProvider, through
     * singletonCImpl.applicationContextModule.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Set by the field initializer before initialize() runs, so the providers created there never
     * see a null root.
     */
    private final SingletonCImpl singletonCImpl = this;

    dagger.internal.Provider<RootRouteStore> rootRouteStoreProvider;

    dagger.internal.Provider<AppForegroundState> appForegroundStateProvider;

    dagger.internal.Provider<AlexaDialogStateObserver> provideAlexaDialogStateObserverProvider;

    dagger.internal.Provider<PlaybackEventBus> providePlaybackEventBusProvider;

    dagger.internal.Provider<PlayerEnqueue> providePlayerEnqueueProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Five app-wide bindings, each cached for the life of this component. As in ServiceCImpl,
      // the order is free, because cross-references such as PlayerEnqueue's use of the event bus
      // happen only inside get().
      this.rootRouteStoreProvider = DoubleCheck.provider(new SwitchingProvider<RootRouteStore>(singletonCImpl, 0));
      this.providePlaybackEventBusProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackEventBus>(singletonCImpl, 2));
      this.provideAlexaDialogStateObserverProvider = DoubleCheck.provider(new SwitchingProvider<AlexaDialogStateObserver>(singletonCImpl, 3));
      this.providePlayerEnqueueProvider = DoubleCheck.provider(new SwitchingProvider<PlayerEnqueue>(singletonCImpl, 1));
      this.appForegroundStateProvider = DoubleCheck.provider(new SwitchingProvider<AppForegroundState>(singletonCImpl, 4));
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    /**
     * The first call builds PlayerEnqueue and, if they are not already cached, the
     * PlaybackEventBus and AlexaDialogStateObserver it needs.
     */
    @Override
    public PlayerEnqueue playerEnqueue() {
      return providePlayerEnqueueProvider.get();
    }

    @Override
    public RootRouteStore rootRouteStore() {
      // The first call creates the RootRouteStore; every later call returns that same instance.
      return rootRouteStoreProvider.get();
    }

    /**
     * A new builder on each call, so each build() yields a separate retained component that shares
     * this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each returned builder produces an independent ServiceCImpl with its own service-level
     * objects, while sharing this root's singletons.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Returns an empty set. The raw (Set) cast only changes the static type to Set<Boolean>; it
     * neither copies nor alters the set.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return (Set<Boolean>) (Set) ImmutableSet.of();
    }

    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * The id fixes which case get() runs and must be one of 0 through 4.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.amazon.audiohome.navigation.RootRouteStore
          // Built directly with new, with no module method involved; the single-instance guarantee
          // comes from the DoubleCheck in initialize().
          return (T) new RootRouteStore();

          case 1: { // com.amazon.audiohome.video.services.player.PlayerEnqueue
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Reuses the cached event bus and dialog observer, so this PlayerEnqueue holds the
            // same instances that ServiceCImpl injects into AudioHomeVideoMediaBrowseService.
            return (T) VideoSingletonModule_ProvidePlayerEnqueueFactory.providePlayerEnqueue(context, singletonCImpl.providePlaybackEventBusProvider.get(), singletonCImpl.provideAlexaDialogStateObserverProvider.get());
          }

          case 2: // com.amazon.audiohome.video.services.events.PlaybackEventBus
          // Needs no Context and no other binding; the module method is called with no arguments.
          return (T) VideoSingletonModule_ProvidePlaybackEventBusFactory.providePlaybackEventBus();

          case 3: { // com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Uses the same checked application Context as case 1, and the result is cached so
            // PlayerEnqueue and the service both see one observer.
            return (T) VideoSingletonModule_ProvideAlexaDialogStateObserverFactory.provideAlexaDialogStateObserver(context);
          }

          case 4: // com.amazon.audiohome.video.services.foreground.AppForegroundState
          // Also created with new and cached by DoubleCheck, so every service component receives
          // the same AppForegroundState.
          return (T) new AppForegroundState();

          // Only ids 0 through 4 are assigned in initialize(), so any other value ends here with
          // an AssertionError naming it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
