/*
 * Hosts the app's Compose UI. onCreate pulls dependencies from a retained component, builds the
 * ServiceHost held in screens, installs a Compose host view, wraps the window callback and back
 * handling, and turns the launch Intent into a LaunchEvent for telemetry and the navigator. The
 * lifecycle callbacks keep the AppOpenReporter's ActivityState flags, playback tracking and
 * screen-visibility telemetry in step, and decide on each resume whether it counts as a fresh
 * open. Touch, key, configuration and new-intent events are forwarded to screens, so onCreate must
 * assign screens before any of them arrive; most readers throw
 * UninitializedPropertyAccessException if it is unset.
 */
package com.amazon.audiohome;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import unnamed.Assert;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityValueProvider;
import unnamed.ActivityComponentManager;
import unnamed.TaskRunnable;
import unnamed.DeepLinkValidator;
import unnamed.DefaultFocusBridge;
import unnamed.HostViewContext;
import unnamed.TelemetryInstanceIds;
import unnamed.PendingStateBinding;
import unnamed.Holder;
import unnamed.Factories;
import com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager;
import unnamed.MainBackCallback;
import unnamed.LaunchEvent;
import unnamed.SeekControls;
import unnamed.MainActivityInitializer;
import unnamed.ValueObserver;
import unnamed.UiUtils;
import unnamed.CoroutineLauncher;
import unnamed.ActivityRunnable;
import unnamed.ComposeHostView;
import unnamed.NowPlayingTelemetryGiveUp;
import unnamed.DispatchRunnable;
import unnamed.LazyHolder;
import unnamed.HomeContentLambda;
import unnamed.ActivityViewModelLazy;
import unnamed.FocusLock;
import unnamed.FocusNavigator;
import unnamed.ActivityFactory;
import unnamed.RetainedComponentViewModel;
import unnamed.PlayerStateHandler;
import unnamed.RemoteInputWindowCallback;
import unnamed.SessionHolder;
import unnamed.ActionDispatcher2;
import unnamed.MultiHolder;
import unnamed.MultiTypeHolder;
import unnamed.IntConstant;
import unnamed.RestartCounter;
import unnamed.Clocks;
import unnamed.AppState;
import unnamed.LocalRenderResultReceiver;
import unnamed.PlaybackRunnable;
import dagger.Lazy;
import unnamed.ComposableLambdas;
import unnamed.PlaybackCommand;
import unnamed.TelemetryTask;
import unnamed.Telemetry;
import unnamed.ActivityState;
import unnamed.PlaybackTracker;
import unnamed.SuspendActionRunner;
import unnamed.SwitchAdapter;
import unnamed.BrowseBlockChecker;
import unnamed.LazyServiceHolder;
import unnamed.AppOpenReporter;
import unnamed.Scope;
import unnamed.Functions;
import unnamed.IdleHomeLauncher;
import unnamed.ViewState;
import unnamed.BridgeSource;
import unnamed.ExtrasHolder;
import unnamed.LifecycleJobCanceller;
import unnamed.RemoteInput;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.TimeoutServiceConnection;
import unnamed.ImageCacheTrimmer;
import unnamed.SwitchRunnable;
import unnamed.ActionTask2;
import com.amazon.knight.ecs.TimeoutPolicy;
import unnamed.SurfaceController;
import unnamed.ServiceHost;
import unnamed.AppDependencies;
import unnamed.AppLaunchTile;
import unnamed.NowPlayingViewModel;
import unnamed.ActionRunner;
import unnamed.SeekMode;
import unnamed.ImageCacheAction;
import unnamed.AppLaunchUri;
import unnamed.TelemetryRunnable;
import unnamed.UsageTimer;
import unnamed.LifecycleCallback;
import unnamed.LaunchSource;

/**
 * Implements GeneratedComponentManager by delegating to a lazily created ActivityComponentManager;
 * the public dependency fields start out null and are checked by each reader before use.
 */
public final class MainActivity extends ComponentActivity implements GeneratedComponentManager {

    public static final int DEFAULT_INDEX;
    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads; in this class it is written only while holding componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Most dependency fields from here down start out null. onCreate reads each one through a null
     * check that throws UninitializedPropertyAccessException naming the field, so an unset field
     * fails at that read rather than later.
     */
    public Factories factories;
    public Lazy nowPlayingRepo;
    public LazyHolder mediaSessions;
    public Lazy mapAuth;
    public Lazy avs;
    public Lazy images;
    public Lazy bgVideoCache;
    /**
     * Wrapped in a MultiHolder before it is handed to ServiceHost in onCreate.
     */
    public SurfaceController player;
    public Lazy searchRepo;
    public Lazy home;
    public Telemetry telemetry;
    /**
     * Set inactive in onPause, and a follow-up task is then dispatched on its config scope.
     */
    public LazyServiceHolder browseRender;
    public RestartCounter restartCounter;
    public AppDependencies corePanics;
    public Holder sessionTracker;
    public RemoteInput remoteInput;
    public Lazy nowPlayingStore;
    public Lazy storeRuntime;
    /**
     * Created in onCreate from the other dependencies. Touch, key, configuration, start, stop and
     * new-intent handling all require it, while onResume tolerates it being null.
     */
    public ServiceHost screens;
    public BridgeSource focusBridge;
    /**
     * Created in onCreate only when UiUtils.isTvDevice is false, so it stays null on TV devices;
     * onDestroy checks for null before tearing it down.
     */
    public TimeoutServiceConnection serviceBinding;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final FocusNavigator focusNavigator;
    public final FocusLock focusLock = new FocusLock();
    public final IdleHomeLauncher idleHomeLauncher;
    /**
     * Built on the first getMainViewModel call with LazyThreadSafetyMode.NONE, so it must be
     * touched from one thread only, as the lifecycle callbacks below do.
     */
    public final kotlin.Lazy mainViewModel;
    /** The queue of callbacks run once the activity has drawn (reportFullyDrawn, case 0). */
    public final kotlin.Lazy callbackQueue;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Only wires listeners and lazies here; nothing that needs a Context is built, because an
     * activity has no base context until it is attached.
     */
    public MainActivity() {
        MainActivityInitializer initializer = new MainActivityInitializer(this);
        // Runs immediately if a context is already available, and registers for later
        addOnContextAvailableListener(initializer);
        focusNavigator = new FocusNavigator();
        idleHomeLauncher = new IdleHomeLauncher(new ActivityValueProvider(this, 12), new ActivityValueProvider(this, 13),
                new ActivityValueProvider(this, 14), new IntConstant(27));
        mainViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityValueProvider(this, 5));
        // The queue's executor is the main thread's executor, so callbacks it runs execute on the
        // UI thread; like mainViewModel, the lazy itself is not synchronized.
        callbackQueue = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new unnamed.CallbackQueue(androidx.core.content.ContextCompat.getMainExecutor(this), new ActivityValueProvider(this, 0)));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates componentManager, and the component it holds is then returned.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Null check: getClass throws NullPointerException for a null event before any screen is
        // notified.
        ev.getClass();
        ServiceHost screens = this.screens;
        if (screens == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        // Every touch is reported twice, to the host and to its navigator, before normal dispatch,
        // whether or not a view later consumes it; the field is re-read after the first call.
        screens.onUserInteraction();
        screens = this.screens;
        if (screens == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        screens.getNavigator().onUserActivity();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Double-checked locking: the unsynchronized first test keeps the common path lock-free, and
     * the second test inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final AppOpenReporter getMainViewModel() {
        return (AppOpenReporter) this.mainViewModel.getValue();
    }

    public final Telemetry getTelemetry() {
        Telemetry telemetry = this.telemetry;
        if (telemetry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("telemetry");
            throw null;
        }
        return telemetry;
    }

    // Rewind (89) and fast-forward (90) keys seek in Now Playing while it is shown
    public final boolean handleMediaKey(int keyCode, KeyEvent event, boolean isKeyUp) {
        ServiceHost screens = this.screens;
        if (screens == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        NowPlayingViewModel nowPlaying = screens.getNowPlaying();
        if (nowPlaying != null && screens.getNavigator().isNowPlayingVisible()) {
            boolean handled;
            if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                boolean isFastForward = false;
                // Auto-repeated key-downs (repeatCount above zero) match no branch yet still count
                // as handled, so holding the key starts one seek press and swallows the repeats.
                // Example: a down with repeat 0 calls onSeekPress(false), downs with repeat 1, 2
                // and 3 do nothing, and the key-up calls onSeekRelease.
                int repeatCount = event.getRepeatCount();
                // A cancelled key-up drops the seek instead of committing it.
                boolean isCanceled = (event.getFlags() & KeyEvent.FLAG_CANCELED) != 0;

                SeekControls seekControls = nowPlaying.getUiState().seekControls;
                SeekMode seekMode = seekControls != null ? seekControls.seekMode : null;
                // Missing seek controls or a null mode are treated as NONE, so the key is not
                // consumed.
                if (seekMode == null)
                    seekMode = SeekMode.NONE;
                if (seekMode == SeekMode.SEEK) {
                    if (isKeyUp && isCanceled)
                        nowPlaying.cancelSeekHold();
                    else if (isKeyUp) {
                        // A plain key-up commits only a seek hold that is running, so a stray
                        // key-up with no matching key-down does nothing.
                        nowPlaying.onSeekRelease();
                    } else if (repeatCount == 0)
                        nowPlaying.onSeekPress(isFastForward);
                    handled = true;
                } else
                    handled = false;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                // Mirrors the rewind branch with the direction flag set to true; any change to one
                // branch needs the same change in the other.
                boolean isFastForward = true;
                int repeatCount = event.getRepeatCount();
                boolean isCanceled = (event.getFlags() & KeyEvent.FLAG_CANCELED) != 0;

                SeekControls seekControls = nowPlaying.getUiState().seekControls;
                SeekMode seekMode = seekControls != null ? seekControls.seekMode : null;
                if (seekMode == null)
                    seekMode = SeekMode.NONE;
                if (seekMode == SeekMode.SEEK) {
                    if (isKeyUp && isCanceled)
                        nowPlaying.cancelSeekHold();
                    else if (isKeyUp) {
                        nowPlaying.onSeekRelease();
                    } else if (repeatCount == 0)
                        nowPlaying.onSeekPress(isFastForward);
                    handled = true;
                } else
                    handled = false;
            } else
                handled = false;
            if (handled)
                return true;
        }
        return false;
    }

    /**
     * Called from onCreate and must not run again, because it runs ComponentActivity.onCreate
     * itself. It then fetches the RetainedComponentViewModel from this activity's ViewModelStore
     * through an ActivityFactory, so the same instance survives configuration changes. Its
     * ExtrasHolder is shared with the component manager.
     */
    public final void injectDependencies(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponentManager manager = getComponentManager();
        ActivityViewModelLazy lazyVm = manager.savedStateHolder;
        ComponentActivity owner = lazyVm.activity;
        MainActivity activity = lazyVm.factoryActivity;
        ActivityFactory holder = new ActivityFactory(2, activity);
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        // Passes the owner's default creation extras, so the factory sees the same extras a
        // default ViewModelProvider would pass.
        ViewModelProvider cache = new ViewModelProvider(owner.getViewModelStore(), holder, extras);
        KClass kClass = Reflection.getOrCreateKotlinClass(RetainedComponentViewModel.class);
        String canonicalName = kClass.getQualifiedName();
        if (canonicalName != null) {
            // This key follows the ViewModelProvider default-key format, so any other default
            // lookup of RetainedComponentViewModel on this owner returns the same instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            RetainedComponentViewModel entry = cache.get(key, RetainedComponentViewModel.class);
            ExtrasHolder extrasHolder = entry.extrasHolder;
            manager.extrasHolder = extrasHolder;
            // releaseViewModelOwner nulls these extras on every onDestroy, so a recreated activity
            // finds null here and stores its own default extras. A holder whose extrasSettable
            // flag is false reports a failure instead.
            if (extrasHolder.extras == null) {
                CreationExtras creationExtras = manager.activity.getDefaultViewModelCreationExtras();
                if (extrasHolder.extrasSettable) {
                    extrasHolder.extras = creationExtras;
                } else
                    Assert.failWithMessage("setExtras should only be called for an Activity that extends ComponentActivity");
            }
        } else {
            Assert.fail("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Called last from onDestroy. It runs ComponentActivity.onDestroy and then drops the extras
     * held by the retained holder, so they are not kept past this instance. A manager that never
     * got a holder is skipped.
     */
    public final void releaseViewModelOwner() {
        super.onDestroy();
        ActivityComponentManager manager = getComponentManager();
        ExtrasHolder extrasHolder = manager.extrasHolder;
        if (extrasHolder != null)
            extrasHolder.extras = null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        ServiceHost screens = this.screens;
        if (screens == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        // Before screens has started, nothing is recomputed. After that, each configuration change
        // re-evaluates isBrowseBlocked and pushes the result into blockedState. Because a
        // MutableStateFlow skips values equal to its current one, collectors see only real
        // changes.
        if (screens.started) {
            BrowseBlockChecker checker = (BrowseBlockChecker) screens.factory.browseBlockChecker.get();
            MutableStateFlow flow = checker.blockedState;
            Boolean b = checker.isBrowseBlocked();
            flow.getClass();
            // Stores the freshly computed blocked state, replacing any value already present.
            flow.setValue(b);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The trace section is ended in finally, so it stays balanced even if injection throws.
        Trace.beginSection("AH.activityInject");
        try {
            // Must come first, because it runs ComponentActivity.onCreate and prepares the
            // retained component before anything below reads the injected fields.
            injectDependencies(savedInstanceState);
        } finally {
            Trace.endSection();
        }

        // The core-load thread runs alongside the rest of onCreate, so its work cannot assume that
        // screens or the window content exist yet.
        new Thread(new ActivityRunnable(this, 1), "core-load").start();

        Lazy mapAuth = this.mapAuth;
        if (mapAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapAuth");
            throw null;
        }
        // Calling get forces the dagger Lazy to build its instance now, on the main thread during
        // onCreate, instead of at first use; the result is discarded.
        mapAuth.get();

        if (!UiUtils.isTvDevice(this)) {
            this.serviceBinding = new TimeoutServiceConnection(this, TimeoutPolicy.DEFAULT);
        }

        // The dependencies are null-checked in this order, so the exception names the first unset
        // field in this list.
        AppDependencies panics = corePanics;
        if (panics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("corePanics");
            throw null;
        }
        Factories factories = this.factories;
        if (factories == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factories");
            throw null;
        }
        Lazy nowPlayingRepo = this.nowPlayingRepo;
        if (nowPlayingRepo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nowPlayingRepo");
            throw null;
        }
        LazyHolder mediaSessions = this.mediaSessions;
        if (mediaSessions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSessions");
            throw null;
        }
        Lazy avs = this.avs;
        if (avs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avs");
            throw null;
        }
        Lazy images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
            throw null;
        }
        Lazy home = this.home;
        if (home == null) {
            Intrinsics.throwUninitializedPropertyAccessException("home");
            throw null;
        }
        Telemetry telemetry = getTelemetry();
        SurfaceController player = this.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        MultiHolder multiHolder = new MultiHolder(9, player);
        Lazy nowPlayingStore = this.nowPlayingStore;
        if (nowPlayingStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nowPlayingStore");
            throw null;
        }
        Lazy storeRuntime = this.storeRuntime;
        if (storeRuntime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeRuntime");
            throw null;
        }
        RemoteInput remoteInput = this.remoteInput;
        if (remoteInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteInput");
            throw null;
        }
        // screens is assigned only after all thirteen arguments are ready; from here on, the
        // touch, key and lifecycle handlers can read it.
        ServiceHost coordinator = new ServiceHost(this, panics, factories, nowPlayingRepo, mediaSessions, avs, images, home, telemetry, multiHolder, nowPlayingStore, storeRuntime, remoteInput);
        this.screens = coordinator;

        // The three ImageCacheAction instances share one provider and differ only in their second
        // argument. The trimmer also gets the main-thread handler, the lifecycle scope and an
        // isFinishing check.
        ActivityValueProvider imageCache = new ActivityValueProvider(this, 10);
        Handler handler = new Handler(Looper.getMainLooper());
        ImageCacheAction resumeImages = new ImageCacheAction(imageCache, 0);
        ImageCacheAction releaseResources = new ImageCacheAction(imageCache, 1);
        ImageCacheAction stopImages = new ImageCacheAction(imageCache, 2);
        kotlinx.coroutines.CoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
        SwitchAdapter switchAdapter = new SwitchAdapter(11, handler);
        ActionDispatcher2 finishingCheck = new ActionDispatcher2(0, this, ComponentActivity.class, "isFinishing", "isFinishing()Z", 0, 3);
        ImageCacheTrimmer imageCacheTrimmer = new ImageCacheTrimmer(resumeImages, releaseResources, stopImages, lifecycleScope, switchAdapter, finishingCheck);
        PendingStateBinding pendingStateBinding = new PendingStateBinding(imageCacheTrimmer);
        Lifecycle registry = getLifecycle();
        // The trimmer observes both the lifecycle registry and the trim-memory callbacks, so it
        // sees lifecycle events and memory pressure.
        registry.addObserver(pendingStateBinding);
        LifecycleCallback trimMemoryListener = new LifecycleCallback(0, imageCacheTrimmer);
        addOnTrimMemoryListener(trimMemoryListener);

        Window window = getWindow();
        window.getClass();
        // -3 is PixelFormat.TRANSLUCENT, set before any content view is attached.
        window.setFormat(-3);
        HomeContentLambda homeContent = new HomeContentLambda(this, 2);
        Function2 composeContent = ComposableLambdas.composableLambda(1091550282, homeContent, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Reuse an existing ComposeHostView in the content frame, otherwise install a new one
        View contentChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingCompose = contentChild instanceof ComposeHostView ? (ComposeHostView) contentChild : null;
        // Reusing the view keeps a single Compose host in the content frame; only a newly created
        // host needs the owner tags and setContentView.
        if (existingCompose != null) {
            existingCompose.parentReference = null;
            existingCompose.setContent(composeContent);
        } else {
            ComposeHostView newComposeHost = new ComposeHostView(this);
            newComposeHost.parentReference = null;
            newComposeHost.setContent(composeContent);
            View decorView = getWindow().getDecorView();
            // Each view-tree owner tag is written only when no owner is set yet, so owners already
            // on the decor view are kept; Compose looks these owners up from the view tree when
            // the host attaches.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeHost, layoutParams);
        }

        // The window callback and the back key read the host's input mode through this bridge.
        this.focusBridge = new DefaultFocusBridge(new HostViewContext(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)));
        // Posting to the decor view runs both runnables on the main thread after onCreate returns,
        // in the order they were posted.
        getWindow().getDecorView().post(new ActivityRunnable(this, 2));
        getWindow().getDecorView().post(new ActivityRunnable(this, 3));

        Window.Callback defaultCallback = getWindow().getCallback();
        // The previous window callback is passed into the wrapper, which is then installed in its
        // place.
        getWindow().setCallback(new RemoteInputWindowCallback(defaultCallback, this));

        MainBackCallback backCallback = new MainBackCallback(this);
        // Back handling is wired only while the lifecycle is not DESTROYED; the dispatcher ties the
        // callback to this activity's lifecycle.
        if (registry.getCurrentState() != Lifecycle.State.DESTROYED) {
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }

        Intent launchIntent = null;
        // Only a first creation reads the launch intent. After recreation with saved state,
        // launchIntent and startEvent stay null, so the launch is not reported again and the
        // posted DispatchRunnable receives null.
        if (savedInstanceState == null) {
            launchIntent = getIntent();
        }
        LaunchEvent launchEvent = null;
        AppOpenReporter mainViewModel = getMainViewModel();
        if (launchIntent != null) {
            launchEvent = parseLaunchIntent(launchIntent);
        }

        mainViewModel.getClass();
        if (launchEvent != null) {
            // The launch record carries the elapsed-realtime timestamp taken here and is handed to
            // the view model's telemetry scope rather than handled inline.
            AppState launchRecord = Functions.createLaunchEvent(launchEvent, ((Number) Clocks.elapsedRealtime.now()).longValue());
            mainViewModel.telemetry.scope.dispatchCallback(new SuspendActionRunner(1, mainViewModel, launchRecord));
        }
        // Registered with the Application, so it outlives this activity unless onDestroy
        // unregisters it; the two calls must stay paired.
        getApplication().registerActivityLifecycleCallbacks(getMainViewModel().lifecycleCallbacks);

        getWindow().getDecorView().post(new DispatchRunnable(11, this, launchIntent));
        LaunchEvent startEvent = null;
        if (savedInstanceState == null) {
            startEvent = parseLaunchIntent(getIntent());
        }
        if (savedInstanceState == null) {
            // parseLaunchIntent always returns an event here, and an intent without a recognised
            // link yields a null source.
            getTelemetry().playerStateHandler.reportLaunch(startEvent != null ? startEvent.source : null);
        }

        ServiceHost screens = this.screens;
        if (screens == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        ActionRunner action = new ActionRunner((Object) this, (Object) startEvent, (Object) savedInstanceState, 11);
        // The start action is stored on screens as pendingStart instead of being run here. It
        // captures this activity, the start event and the saved state.
        screens.pendingStart = new SuspendActionRunner(20, screens, action);
    }

    @Override
    public final void onDestroy() {
        // Unregistered first, matching the registration in onCreate.
        getApplication().unregisterActivityLifecycleCallbacks(getMainViewModel().lifecycleCallbacks);
        TimeoutServiceConnection serviceBinding = this.serviceBinding;
        if (serviceBinding != null) {
            Log.i("ug3", "onDestroy()");
            ServiceConnectionManager serviceManager = serviceBinding.serviceManager;
            if (serviceManager != null) {
                // The service manager is destroyed before any unbinding and then nulled, so a
                // repeated teardown skips it.
                serviceManager.destroy();
                serviceBinding.serviceManager = null;
            }
            // isBound is cleared before unbinding. unbindService is called only if the held
            // context reference still yields a context; otherwise contextRef is left as it is.
            if (serviceBinding.isBound) {
                serviceBinding.isBound = false;
                Context context = (Context) serviceBinding.contextRef.get();
                if (context != null) {
                    context.unbindService(serviceBinding);
                    serviceBinding.contextRef = null;
                }
            }
            // Removing the retry runnable stops a queued bind attempt from running after the
            // activity is destroyed.
            serviceBinding.retryHandler.removeCallbacks(serviceBinding.bindRetryRunnable);
        }
        // ComponentActivity.onDestroy runs last, after the teardown above.
        releaseViewModelOwner();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getClass();
        // Media keys that handleMediaKey takes never reach the default key handling.
        if (handleMediaKey(keyCode, event, false))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        event.getClass();
        // Key-ups go through the same check with isKeyUp true, so the release or cancel of a seek
        // hold is consumed just like the press.
        if (handleMediaKey(keyCode, event, true))
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        AppOpenReporter viewModel = getMainViewModel();
        LaunchEvent launchEvent = parseLaunchIntent(intent);
        Uri uri = intent.getData();
        viewModel.getClass();
        ActivityState activityState = viewModel.activityState;
        // A new intent resets the transient, quick-resume and overlay flags and sets
        // intentWhilePaused. onResume starts a quick-resume window only when that flag,
        // overlayAtPause and a zero overlay count coincide on a fresh resume after a pause.
        activityState.transientPause = false;
        activityState.quickResumeExpected = false;
        activityState.overlayVisible = false;
        activityState.intentWhilePaused = true;
        AppState launchRecord = Functions.createLaunchEvent(launchEvent, ((Number) Clocks.elapsedRealtime.now()).longValue());
        // The launch URI is built from the raw intent data, and the usage timer, launch record and
        // URI are handed together to one runnable on the telemetry scope.
        String launchUri = DeepLinkValidator.buildLaunchUri(uri);
        UsageTimer usageTimer = (UsageTimer) viewModel.valueSource.get();
        viewModel.telemetry.scope.dispatchCallback(new SwitchRunnable(viewModel, launchRecord, usageTimer, launchUri, 4));
        getTelemetry().playerStateHandler.reportLaunch(parseLaunchIntent(intent).source);

        ServiceHost coordinator = screens;
        if (coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        coordinator.onUserInteraction();
        coordinator = screens;
        if (coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        // The navigator gets a newly parsed LaunchEvent, so a deep link that arrives while the
        // activity exists is routed without recreating it.
        coordinator.getNavigator().handleLaunch(parseLaunchIntent(intent));
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppOpenReporter viewModel = getMainViewModel();
        Telemetry sources = viewModel.telemetry;
        // In this class viewModel.paused is set only here and is not cleared in onResume, so it
        // records that at least one pause has happened.
        viewModel.paused = true;
        viewModel.resumed = false;
        ActivityState activityState = viewModel.activityState;
        activityState.paused = true;
        activityState.stopped = false;
        activityState.transientPause = false;
        // Overlay state is captured at pause time, so onResume can tell whether an overlay was
        // showing when the activity left the foreground.
        boolean hasOverlay = activityState.overlayCount > 0;
        activityState.overlayVisible = hasOverlay;
        activityState.overlayAtPause = hasOverlay;
        activityState.intentWhilePaused = false;
        Long quickResumeTime = activityState.quickResumeTime;
        // A quick resume is expected only within 1000 ms of quickResumeTime. Example:
        // quickResumeTime 5000 and now 5800 give 800, so the flag is true; now 6200 gives 1200, so
        // it is false. A null quickResumeTime always gives false.
        activityState.quickResumeExpected = quickResumeTime != null && ((Number) Clocks.elapsedRealtime.now()).longValue() - quickResumeTime <= 1000L;

        PlaybackTracker playbackTracker = sources.playbackTracker;
        playbackTracker.paused = true;
        playbackTracker.active = false;
        // The tracker flags are updated at once, while the pause command itself runs through the
        // tracker's scope.
        playbackTracker.source.dispatchCallback(new PlaybackCommand(playbackTracker, 1));

        // Remember visibility state so a quick resume can restore it
        PlayerStateHandler playerStateHandler = sources.playerStateHandler;
        ViewState viewState = playerStateHandler.controller;
        boolean pastVisible = viewState.isVisible;
        viewState.isVisible = false;
        ValueObserver valueObserver = playerStateHandler.sink;
        boolean wasAnyVisible = valueObserver.enabled;
        valueObserver.enabled = false;
        // The pair holds visibility first and the observer's enabled flag second; onResume reads
        // it in that order, and only on a non-fresh resume.
        playerStateHandler.pendingState = new Pair(pastVisible ? Boolean.TRUE : Boolean.FALSE, wasAnyVisible ? Boolean.TRUE : Boolean.FALSE);

        TelemetryInstanceIds telemetryIds = sources.instanceIds;
        long now = ((Number) Clocks.elapsedRealtime.now()).longValue();
        long elapsed = ((Number) telemetryIds.timeSource.invoke()).longValue();
        // Both timestamps are read here and passed in, so the executed task reports the moment of
        // the pause even if it runs later.
        telemetryIds.clock.execute(new TelemetryRunnable(telemetryIds, now, elapsed, 0));

        LazyServiceHolder browseRender = this.browseRender;
        if (browseRender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browseRender");
            throw null;
        }
        browseRender.active = false;
        browseRender.config.dispatchCallback(new TelemetryTask(browseRender, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenReporter viewModel = getMainViewModel();
        // Created up front but used only if pendingLaunch ends up true.
        ActivityValueProvider callback = new ActivityValueProvider(this, 6);
        Telemetry sources = viewModel.telemetry;
        viewModel.resumed = true;
        ActivityState activityState = viewModel.activityState;
        // A resume is a fresh open unless it follows a transient pause or an expected quick resume
        boolean freshOpen;
        // Example: paused true, transientPause false, quickResumeExpected true, quickResumeTime
        // 10000 and now 10500 give 500, which is not above 1000, so freshOpen is false; at now
        // 11200 it is true. A resume with no recorded pause is always fresh.
        if (activityState.paused) {
            if (!activityState.transientPause) {
                if (!activityState.quickResumeExpected) {
                    freshOpen = true;
                } else {
                    Long quickResumeTime = activityState.quickResumeTime;
                    freshOpen = quickResumeTime == null
                            || ((Number) Clocks.elapsedRealtime.now()).longValue() - quickResumeTime > 1000L;
                }
            } else {
                freshOpen = false;
            }
        } else {
            freshOpen = true;
        }

        boolean wasPaused = activityState.paused;
        String screenKey = null;
        // A new quick-resume window opens only when a fresh resume follows a pause that had an
        // overlay showing, a new intent arrived during the pause, and no overlay remains;
        // otherwise quickResumeTime is cleared to null.
        activityState.quickResumeTime = wasPaused && freshOpen && activityState.overlayAtPause
                && activityState.intentWhilePaused && activityState.overlayCount == 0
                ? (Long) Clocks.elapsedRealtime.now() : null;

        // All pause-related flags are reset after the decision, so the next pause starts clean.
        activityState.quickResumeExpected = false;
        activityState.paused = false;
        activityState.stopped = false;
        activityState.transientPause = false;
        activityState.overlayVisible = false;
        activityState.overlayAtPause = false;
        activityState.intentWhilePaused = false;

        // In this class pendingLaunch is only ever set to true, here, and it gates the posted
        // callback at the end of this method.
        if (freshOpen && viewModel.paused)
            viewModel.pendingLaunch = true;

        PlaybackTracker playbackTracker = sources.playbackTracker;
        PlayerStateHandler playerStateHandler = sources.playerStateHandler;
        Scope scope = playbackTracker.source;
        playbackTracker.active = true;
        long resumeTime = ((Number) playbackTracker.clock.invoke()).longValue();
        playbackTracker.lastTime = resumeTime;
        // A non-fresh resume dispatches mode 1. A fresh resume dispatches mode 2 only if the
        // tracker was paused, and nothing otherwise. Both carry the resume time just stored in
        // lastTime.
        if (!freshOpen) {
            scope.dispatchCallback(new PlaybackRunnable(playbackTracker, resumeTime, 1));
        } else if (playbackTracker.paused) {
            scope.dispatchCallback(new PlaybackRunnable(playbackTracker, resumeTime, 2));
        }

        TelemetryInstanceIds telemetryIds = sources.instanceIds;
        long now = ((Number) Clocks.elapsedRealtime.now()).longValue();
        long elapsed = ((Number) telemetryIds.timeSource.invoke()).longValue();
        telemetryIds.clock.execute(new TelemetryRunnable(telemetryIds, now, elapsed, 1));

        if (freshOpen) {
            ValueObserver valueObserver = playerStateHandler.sink;
            ServiceHost coordinator = screens;
            String screenName = coordinator != null ? coordinator.currentScreenKey() : null;
            valueObserver.enabled = true;
            // Clearing lastValue before setValueIfChanged makes the current screen key report even
            // if it equals the key seen before the pause. With screens unset or no current key,
            // the observer is only re-enabled.
            valueObserver.lastValue = null;
            if (screenName != null) {
                valueObserver.setValueIfChanged(screenName);
            }
        } else {
            // Restores the visibility snapshot taken in onPause and consumes it by nulling
            // pendingState, so it is applied at most once per pause.
            Pair stateSnapshot = playerStateHandler.pendingState;
            ValueObserver valueObserver = playerStateHandler.sink;
            if (stateSnapshot != null) {
                boolean pastVisible = (Boolean) stateSnapshot.getFirst();
                boolean wasAnyVisible = (Boolean) stateSnapshot.getSecond();
                playerStateHandler.pendingState = null;
                playerStateHandler.controller.isVisible = pastVisible;
                valueObserver.enabled = wasAnyVisible;
                valueObserver.lastValue = null;
            }
            UsageTimer usageTimer = (UsageTimer) viewModel.valueSource.get();
            sources.scope.dispatchCallback(new ActionTask2(usageTimer, 2));
            ServiceHost coordinator = screens;
            if (coordinator != null) {
                screenKey = coordinator.currentScreenKey();
            }
            if (screenKey != null) {
                valueObserver.setValueIfChanged(screenKey);
            }
        }

        // The callback runs from a decor-view post, so it executes after this resume pass
        // completes.
        if (!viewModel.pendingLaunch)
            return;
        SuspendActionRunner postResume = new SuspendActionRunner(0, viewModel, callback);
        getWindow().getDecorView().post(new TaskRunnable(5, postResume));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ServiceHost coordinator = screens;
        if (coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        // The receiver is the lazily created instance held by screens, and onStop unregisters that
        // same object; the two calls must stay paired between start and stop.
        LocalRenderResultReceiver receiver = (LocalRenderResultReceiver) coordinator.localRenderReceiver.getValue();
        receiver.getClass();
        CoroutineLauncher.registerReceiverCompat(this, receiver, new IntentFilter("com.amazon.aria.Alexa.Presentation.APL_LocalRenderResult"),
                "amazon.speech.permission.SEND_ALEXA_DIRECTIVE");
    }

    @Override
    public final void onStop() {
        AppOpenReporter viewModel = getMainViewModel();
        ActivityState activityState = viewModel.activityState;
        // The state is updated before super.onStop runs.
        activityState.stopped = true;
        activityState.transientPause = false;
        activityState.overlayVisible = false;
        activityState.overlayAtPause = false;
        // A stop clears the quick-resume window and expectation while paused stays true, so the
        // next resume counts as fresh unless transientPause is set again first.
        activityState.quickResumeTime = null;
        activityState.quickResumeExpected = false;
        PlaybackTracker playbackTracker = viewModel.telemetry.playbackTracker;
        playbackTracker.source.dispatchCallback(new PlaybackCommand(playbackTracker, 2));
        ServiceHost coordinator = screens;
        if (coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
        }
        // Unregisters the receiver registered in onStart; without that registration this call
        // would fail.
        unregisterReceiver((LocalRenderResultReceiver) coordinator.localRenderReceiver.getValue());
        SessionHolder sessionHolder = getTelemetry().playerStateHandler.logger;
        // The give-up task is dispatched on the telemetry scope with the player state handler's
        // logger.
        getTelemetry().scope.dispatchCallback(new NowPlayingTelemetryGiveUp(sessionHolder, 0));
        super.onStop();
    }

    /**
     * Builds a LaunchEvent from the intent's data URI. The source depends on the first path
     * segment, apid is filled only for a Now Playing source, and queueId is derived separately
     * from the last path segment. A null intent, missing data or a URI that isAudiohomeUri rejects
     * gives a null source and a null apid.
     */
    public static LaunchEvent parseLaunchIntent(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        LaunchSource source;
        DeepLinkValidator validator = DeepLinkValidator.INSTANCE;
        if (data != null && DeepLinkValidator.isAudiohomeUri(data)) {
            List pathSegments = data.getPathSegments();
            pathSegments.getClass();
            String firstSegment = (String) CollectionsKt.firstOrNull(pathSegments);
            // Example: AudioHome followed by a second segment keeps that segment as the tab only
            // if it fully matches LONG_ID_PATTERN; a missing or non-matching segment gives
            // AppLaunchTile(null).
            if (Intrinsics.areEqual(firstSegment, "AudioHome")) {
                String tab = (String) CollectionsKt.getOrNull(pathSegments, 1);
                if (tab != null && !DeepLinkValidator.LONG_ID_PATTERN.toPattern().matcher(tab).matches()) {
                    tab = null;
                }
                source = new AppLaunchTile(tab);
            } else if (Intrinsics.areEqual(firstSegment, "NowPlaying")) {
                // Only the exact value false for launchNPS suppresses the source. An absent
                // parameter or any other value still produces an AppLaunchUri with the
                // queue-or-session id and the playbackSessionId parameter.
                if (!Intrinsics.areEqual(data.getQueryParameter("launchNPS"), "false")) {
                    String queueId = validator.getQueueOrSessionId(data);
                    String sessionId = validator.getValidId(data, "playbackSessionId");
                    source = new AppLaunchUri(queueId, sessionId);
                } else {
                    source = null;
                }
            } else {
                // Any other recognised link still counts as a tile launch, with no tab.
                source = new AppLaunchTile(null);
            }
        } else {
            source = null;
        }

        String apid = null;
        // apid is read only for Now Playing sources, so a tile launch never carries it.
        if (source instanceof AppLaunchUri) {
            apid = DeepLinkValidator.getValidRef(data);
        }

        String queueId = null;
        if (DeepLinkValidator.isAudiohomeUri(data)) {
            Uri candidateUri;
            // The URI must pass isWithinLengthLimit and end with a NowPlaying segment. Example: a
            // NowPlaying link with launchNPS=false has a null source and apid, yet still yields a
            // queueId here.
            if (data != null && DeepLinkValidator.isWithinLengthLimit(data)) {
                List pathSegmentsList = data.getPathSegments();
                pathSegmentsList.getClass();
                if (Intrinsics.areEqual(CollectionsKt.lastOrNull(pathSegmentsList), "NowPlaying")) {
                    candidateUri = data;
                } else {
                    candidateUri = null;
                }
            } else {
                candidateUri = null;
            }
            if (candidateUri != null) {
                queueId = validator.getQueueOrSessionId(candidateUri);
            }
        }

        return new LaunchEvent(source, apid, queueId);
    }
}
