/*
 * Supplies one object per kind each time invoke runs, so one class can serve as many zero-argument
 * providers wired from a shared host. Kinds 7 to 10 and the default each build a factory with a
 * single initializer, wrap the activity's ViewModelStore in a ViewModelProvider and fetch by the
 * default key, so later calls for the same class return the stored instance. Kinds 4, 5 and 6
 * build a new object on every call, 0 and 2 read values held by the host, and 1 and 3 only cause
 * side effects and return Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.Objects;

/**
 * Each instance builds or fetches one object, chosen by kind. Any kind not listed in the switch
 * falls to the PlaybackService branch.
 */
public final class ViewModelSupplier implements Function0 {
   /**
    * Fixed at construction, so each instance always takes the same branch.
    */
   public final int kind;
   /**
    * Source of the factories, the activity, the app component and the lazily held values that the
    * branches read.
    */
   public final ServiceHost host;

   
   public ViewModelSupplier(ServiceHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }


   @Override
   public final Object invoke() {
      ServiceHost coordinator;
      switch(kind) {
         default: {
            coordinator = host;
            Factories factory = coordinator.factory;
            MainActivity activity = coordinator.activity;
            // Builds a reference to the screen state's recentlyPlayed accessor from its name and
            // JVM signature; it goes to the PlaybackService initializer with the factory and the
            // activity.
            ActionDispatcher2 recentlyPlayed = new ActionDispatcher2(0, coordinator.getScreenState(), HomeScreenViewModel.class, "recentlyPlayed", "recentlyPlayed()Ljava/util/List;", 0, 28);
            // Throws NullPointerException if the host has no factory, before any provider is
            // built.
            factory.getClass();
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            ActionDispatcher initializer = new ActionDispatcher(factory, recentlyPlayed, activity, 21);
            KClass modelClass = Reflection.getOrCreateKotlinClass(PlaybackService.class);
            builder.addInitializer(modelClass, initializer);
            ViewModelProvider.Factory initializers = builder.build();
            ViewModelStore store = activity.getViewModelStore();
            CreationExtras defaultFactory = activity.getDefaultViewModelCreationExtras();
            // The provider returns the model already in the activity's store for the key, and
            // calls the initializer only if none is there.
            ViewModelProvider provider = new ViewModelProvider(store, initializers, defaultFactory);
            KClass lookupClass = Reflection.getOrCreateKotlinClass(PlaybackService.class);
            String name = lookupClass.getQualifiedName();
            Object viewModel = null;
            if(name != null){
               // This is the key ViewModelProvider.get(Class) also builds, so lookups by class
               // alone share the same instance.
               StringBuilder key = new StringBuilder();
               key.append("androidx.lifecycle.ViewModelProvider.DefaultKey:");
               key.append(name);
               viewModel = provider.get(key.toString(), JvmClassMappingKt.getJavaClass(lookupClass));
            }else{
               // getQualifiedName gives null for local and anonymous classes, which cannot serve
               // as stored keys.
               Assert.fail("Local and anonymous classes can not be ViewModels");
            }
            return (PlaybackService)viewModel;
         }
         case 7: {
            coordinator = this.host;
            Factories factory = coordinator.factory;
            MainActivity activity = coordinator.activity;
            factory.getClass();
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            // Same pattern as the default branch, but the HomeViewModel initializer is a
            // ServiceFactory2 built with the factory and 1.
            ServiceFactory2 initializer = new ServiceFactory2(factory, 1);
            KClass modelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
            builder.addInitializer(modelClass, initializer);
            ViewModelProvider.Factory initializers = builder.build();
            ViewModelStore store = activity.getViewModelStore();
            CreationExtras defaultFactory = activity.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, initializers, defaultFactory);
            KClass lookupClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
            String name = lookupClass.getQualifiedName();
            Object viewModel = null;
            if(name != null){
               StringBuilder key = new StringBuilder();
               key.append("androidx.lifecycle.ViewModelProvider.DefaultKey:");
               key.append(name);
               viewModel = provider.get(key.toString(), JvmClassMappingKt.getJavaClass(lookupClass));
            }else{
               Assert.fail("Local and anonymous classes can not be ViewModels");
            }
            return (HomeViewModel)viewModel;
         }
         case 6: {
            // The local-render result receiver gets a kind-2 supplier, so the navigation store (the
            // voice event sender) is read when a failed render's fallback is sent, not now.
            ViewModelSupplier navigationStore = new ViewModelSupplier(this.host, 2);
            // The receiver and its reporter are new on each call; the reporter runs in the app
            // component's scope and the receiver in the host's coroutine scope.
            return new LocalRenderResultReceiver(new RenderResultReporter(() -> new FallbackSender((EventSender) navigationStore.invoke()), this.host.appComponent.scope), host.coroutineScope);
         }
         case 5: {
            // A new list is built on each call; requireNonNull fails fast if the activity has no
            // application context.
            return new ActiveMediaList(Objects.requireNonNull(this.host.activity.getApplicationContext()), this.host.appComponent.scope);
         }
         case 4: {
            // The screens' usage timer; its handed-out foreground time goes to the telemetry scope.
            return new UsageTimer(this.host.appComponent.scope);
         }
         case 3: {
            // Reaches the session holder through the player state handler and queues a
            // NowPlayingTelemetryGiveUp task on its scheduler; invoke returns Unit without waiting
            // for a result.
            SessionHolder holder = this.host.appComponent.playerStateHandler.logger;
            FilterDispatcher scheduler = holder.scheduler;
            NowPlayingTelemetryGiveUp task = new NowPlayingTelemetryGiveUp(holder, 0);

            scheduler.invoke(task);
            return Unit.INSTANCE;
         }
         case 2: {
            Object navigation = host.navigationStore.get();
            // The store is the activity's AVS event sender; a missing one fails fast with NullPointerException.
            navigation.getClass();
            return (AvsEventSender) navigation;
         }
         case 1: {
            // Reads the shared ActiveMediaList from the host's lazy player value, not from case 5,
            // which would build a new one.
            ActiveMediaList alm = (ActiveMediaList) host.playerLazy.getValue();
            HomePage page = host.getScreenState().currentSelection;
            // True only when a page is selected and that page has amlFragment set; no selection
            // counts as false.
            boolean home = page != null && page.amlFragment;
            alm.getClass();
            UniffiRustCallStatus stat = new UniffiRustCallStatus();
            // The home flag goes to the native core as byte 1 or 0, and a nonzero reply means the
            // media opens in the app.
            byte opensInAppResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_aml_opens_in_app((byte) (home ? 1 : 0), (byte) 0, stat);
            // Checks the call status right after the call, so an error in the native core surfaces
            // through the handler before any telemetry or intent is sent.
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, stat);
            boolean opensInApp = opensInAppResult != 0;
            AudioHomeTask thing = new AudioHomeTask(0, alm, opensInApp);
            // Hands telemetry a task carrying the list and the opens-in-app answer before the
            // intent is built.
            alm.telemetry.dispatchCallback(thing);
            FiveStringRecord origin = (FiveStringRecord) alm.sourceProvider.getValue();
            // The clock's reading at this point is sent as the interaction start time.
            long startTime = ((Number) alm.clock.now()).longValue();
            origin.getClass();
            // A VIEW intent with the origin's URI and source app, aimed at one fixed receiver
            // component.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(origin.first));
            intent.putExtra("local_rendering_source_app", origin.second);
            intent.putExtra("interaction_start_time", startTime);
            intent.setComponent(new ComponentName("com.amazon.aria", "com.amazon.aria.receiver.AriaBroadcastReceiver"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StringBuilder str = new StringBuilder("activeMediaListFragment=");
            // fragmentShown always equals home, so the log records the same flag that was sent to
            // the native core.
            boolean fragmentShown = false;
            if(home) {
               fragmentShown = true;
            }
            str.append(fragmentShown);
            str.append(": local render ");
            str.append(intent.getData());
            str.append(" via Aria");

            Log.i("ActiveMediaList", str.toString());
            // The permission argument means only receivers that hold it get the broadcast.
            try {
               alm.context.sendBroadcast(intent, "amazon.speech.permission.SEND_ALEXA_DIRECTIVE");
            }catch(SecurityException e){
               Log.e("ActiveMediaList", "the local render could not be sent", e);
            }
            return Unit.INSTANCE;
         }
         case 0: {
            // Returns whatever the host's lazy scope value holds, cast to SearchPageViewModel; no
            // provider is consulted here.
            SearchPageViewModel searchPageViewModel = (SearchPageViewModel) host.scopeLazy.getValue();
            return searchPageViewModel;
         }
         case 8: {
            coordinator = this.host;
            Factories factory = coordinator.factory;
            MainActivity activity = coordinator.activity;
            factory.getClass();
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            // HomeScreenViewModel is built by a ScreenFactory given the activity and the factory,
            // in that order.
            ScreenFactory initializer = new ScreenFactory(activity, factory);
            KClass modelClass = Reflection.getOrCreateKotlinClass(HomeScreenViewModel.class);
            builder.addInitializer(modelClass, initializer);
            ViewModelProvider.Factory initializers = builder.build();
            ViewModelStore store = activity.getViewModelStore();
            CreationExtras defaultFactory = activity.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, initializers, defaultFactory);
            KClass lookupClass = Reflection.getOrCreateKotlinClass(HomeScreenViewModel.class);
            String name = lookupClass.getQualifiedName();
            Object viewModel = null;
            if(name != null){
               StringBuilder key = new StringBuilder();
               key.append("androidx.lifecycle.ViewModelProvider.DefaultKey:");
               key.append(name);
               viewModel = provider.get(key.toString(), JvmClassMappingKt.getJavaClass(lookupClass));
            }else{
               Assert.fail("Local and anonymous classes can not be ViewModels");
            }

            return (HomeScreenViewModel)viewModel;
         }
         case 9: {
            coordinator = this.host;
            Factories factory = coordinator.factory;
            MainActivity activity = coordinator.activity;
            factory.getClass();
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            // SearchPageViewModel uses the other ScreenFactory constructor, taking the factory,
            // the activity and 0.
            ScreenFactory initializer = new ScreenFactory(factory, activity, 0);
            KClass modelClass = Reflection.getOrCreateKotlinClass(SearchPageViewModel.class);
            builder.addInitializer(modelClass, initializer);
            ViewModelProvider.Factory initializers = builder.build();
            ViewModelStore store = activity.getViewModelStore();
            CreationExtras defaultFactory = activity.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, initializers, defaultFactory);
            KClass lookupClass = Reflection.getOrCreateKotlinClass(SearchPageViewModel.class);
            String name = lookupClass.getQualifiedName();
            Object viewModel = null;
            if(name != null){
               StringBuilder key = new StringBuilder();
               key.append("androidx.lifecycle.ViewModelProvider.DefaultKey:");
               key.append(name);
               viewModel = provider.get(key.toString(), JvmClassMappingKt.getJavaClass(lookupClass));
            }else{
               Assert.fail("Local and anonymous classes can not be ViewModels");
            }

            return (SearchPageViewModel)viewModel;
         }
         case 10: {
            coordinator = this.host;
            Factories factory = coordinator.factory;
            factory.getClass();
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            // Owner is built by a ServiceFactory2 given the factory and 2; the activity is read
            // only after the provider factory is built, which changes nothing, since neither step
            // depends on the other.
            ServiceFactory2 initializer = new ServiceFactory2(factory, 2);
            KClass modelClass = Reflection.getOrCreateKotlinClass(Owner.class);
            builder.addInitializer(modelClass, initializer);
            ViewModelProvider.Factory initializers = builder.build();
            MainActivity activity = coordinator.activity;
            ViewModelStore store = activity.getViewModelStore();
            CreationExtras defaultFactory = activity.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, initializers, defaultFactory);
            KClass lookupClass = Reflection.getOrCreateKotlinClass(Owner.class);
            String name = lookupClass.getQualifiedName();
            Object viewModel = null;
            if(name != null){
               StringBuilder key = new StringBuilder();
               key.append("androidx.lifecycle.ViewModelProvider.DefaultKey:");
               key.append(name);
               viewModel = provider.get(key.toString(), JvmClassMappingKt.getJavaClass(lookupClass));
            }else{
               Assert.fail("Local and anonymous classes can not be ViewModels");

            }

            return (Owner)viewModel;
         }
      }
   }
}
