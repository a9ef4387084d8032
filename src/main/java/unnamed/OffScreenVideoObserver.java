/*
 * Reacts to the main screen's lifecycle by updating the owner's view models, its screen timer and
 * its video surface. The timer runs from onResume to onPause, with startedAtMs of -1 meaning
 * stopped; onStop parks the detached surface in the clock source's secondary slot for onStart to
 * reattach; and isPaused and isSkipEnabled carry a stop through onStart into onResume, where an
 * extra browse load then runs once. onDestroy releases the speech settings client and cancels the
 * owner's coroutine scope.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Job;
import amazon.speech.simclient.settings.SettingsClient;
import amazon.speech.simclient.settings.SettingsStatusCallback;

import android.util.Log;

/**
 * Lifecycle callbacks of the main screen: they stop and restart the screen timing, detach and
 * reattach the video surface and release the speech settings client.
 */
public final class OffScreenVideoObserver implements DefaultLifecycleObserver {

    public final ServiceHost owner;

    public OffScreenVideoObserver(ServiceHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        ServiceHost mainScreenCoordinator = this.owner;
        
        HomeViewModel lazy = mainScreenCoordinator.getLibrary();
        lazy.ready = false;
        Job job2 = lazy.transitionJob;
        if (job2 != null) job2.cancel(null);
        lazy.clearOverlay();
        UsageTimer screenState = (UsageTimer) mainScreenCoordinator.screenStateLazy.getValue();
        // Reports the time since the timing was started, in seconds.
        if (screenState.startedAtMs >= 0) {
          // Example: a start at 10000 ms and a now of 12500 ms posts 2.5 seconds.
          double s = (((Number) screenState.timeSource.now()).longValue() - screenState.startedAtMs) / 1000.0;
          // Reset to -1 so a second pause with no resume in between posts no time.
          screenState.startedAtMs = -1L;
          screenState.dispatcher.post(new AccumulateTime(screenState, s));
        }
        kotlin.Lazy lazy2 = mainScreenCoordinator.skipFailedLazy;
        // The tracker is used only if already created; calling getValue unguarded would create it
        // just to pause it.
        MediaSessionTracker mainThreadHolder = lazy2.isInitialized() ? (MediaSessionTracker) lazy2.getValue() : null;
        if (mainThreadHolder != null) {
            // This posts with false; onResume posts the same action with true.
            mainThreadHolder.handler.post(new PostAction(1, mainThreadHolder, false));
        }
        NowPlayingViewModel viewModel = mainScreenCoordinator.getViewModel();
        if (viewModel != null) {
            // The provider logos the merge store learned are stored as the screen pauses.
            viewModel.logosStore.storeProviderLogos(viewModel.getMergeStore());
        }
        PlaybackService lazySource = mainScreenCoordinator.getSessionSelector();
        lazySource.refreshState();
        lazySource.setFinishScheduled(false);
        CoroutineLauncher.launchCoroutine(lazySource.getScope(), null, new PlaybackMonitor(lazySource, null, 6), 3);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        ServiceHost mainScreenCoordinator = this.owner;
        
        // onStart reads this flag to tell that a stop came before it.
        mainScreenCoordinator.isPaused = true;
        UsageTimer screenState = (UsageTimer) mainScreenCoordinator.screenStateLazy.getValue();
        // Posts the same task type as onResume, with 1 here and 0 there.
        screenState.dispatcher.post(new ActionTask2(screenState, 1));
        MultiHolder multiHolder = mainScreenCoordinator.clockSource;
        SurfaceController surfaceController = (SurfaceController) multiHolder.primary;
        VideoSurfaceLayout videoSurfaceLayout = surfaceController.surfaceView;
        
        // The surface is kept so that it can be reattached later.
        if (videoSurfaceLayout != null) {
            surfaceController.detachSurface(videoSurfaceLayout);
            // The detached surface is parked in secondary so that onStart can reattach it.
            multiHolder.secondary = videoSurfaceLayout;
            Log.i("OffScreenVideo", "off screen: surface detached, video track off (FIVE-BGV-01)");
        }
        
        NowPlayingViewModel lazy = mainScreenCoordinator.getViewModel();
        // With no view model nothing is done; otherwise it stays inactive until onStart.
        if (lazy != null) lazy.setActive(false);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        ServiceHost mainScreenCoordinator = this.owner;
        // A start after a stop enables skip; onResume reads the flag and then clears it.
        if (mainScreenCoordinator.isPaused) mainScreenCoordinator.isSkipEnabled = true;
        mainScreenCoordinator.isPaused = false;
        
        MultiHolder multiHolder = mainScreenCoordinator.clockSource;
        VideoSurfaceLayout videoSurfaceLayout = (VideoSurfaceLayout) multiHolder.secondary;
        if (videoSurfaceLayout != null) {
            // Cleared first, so a parked surface is offered for reattachment only once.
            multiHolder.secondary = null;
            
            // A surface no longer in a window, or a controller that already has a surface, leaves
            // the parked surface dropped.
            if (videoSurfaceLayout.isAttachedToWindow()) {
                SurfaceController surfaceController = (SurfaceController) multiHolder.primary;
                if (surfaceController.surfaceView == null) {
                    surfaceController.surfaceView = videoSurfaceLayout;
                    ServiceParts textureHolder = surfaceController.controllerHolder;
                    // Without a controller holder the surface is recorded on the controller but
                    // attached to nothing.
                    if (textureHolder != null) textureHolder.value.attachSurface(videoSurfaceLayout);
                }
            }
        }
        
        NowPlayingViewModel lazy = mainScreenCoordinator.getViewModel();
        if (lazy != null) lazy.setActive(true);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        ServiceHost mainScreenCoordinator = this.owner;
        
        DialogStateTracker alertState = mainScreenCoordinator.viewModelStore;
        SettingsStatusCallback speechCallback = alertState.settingsCallback;
        SettingsClient settingsClient = alertState.settingsClient;
        if (settingsClient != null) {
            settingsClient.unregisterCallback("speaking", speechCallback);
            settingsClient.unregisterCallback("interacting", speechCallback);
            settingsClient.teardown();
        }
        // Nulled even when it was already null, so a second destroy skips the teardown.
        alertState.settingsClient = null;
        
        // The owner's coroutine scope is cancelled last, after the settings client is released.
        ComposeHelpersKt.cancelScope(mainScreenCoordinator.coroutineScope, null);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        ServiceHost mainScreenCoordinator = this.owner;
        
        kotlin.Lazy lazy = mainScreenCoordinator.skipFailedLazy;
        MediaSessionTracker mainThreadHolder = lazy.isInitialized() ? (MediaSessionTracker) lazy.getValue() : null;
        if (mainThreadHolder != null) {
            mainThreadHolder.handler.post(new PostAction(1, mainThreadHolder, true));
        }
        HomeViewModel lazy2 = mainScreenCoordinator.getLibrary();
        lazy2.ready = true;
        lazy2.restoreState();
        // The extra load runs only after a stop and start; clearing the flag right after keeps it
        // to once per cycle.
        if (mainScreenCoordinator.isSkipEnabled) {
          HomeScreenViewModel s = mainScreenCoordinator.getScreenState();
          s.dispatchAction(new BrowseLoader(s, 2));
        }
        mainScreenCoordinator.isSkipEnabled = false;
        HomeScreenViewModel s2 = mainScreenCoordinator.getScreenState();
        // Action 1 is dispatched on every resume, after any extra load.
        s2.dispatchAction(new BrowseLoader(s2, 1));
        PlaybackService miniPlayerViewModel = mainScreenCoordinator.getSessionSelector();
        miniPlayerViewModel.refreshState();
        
        UsageTimer screenState = (UsageTimer) mainScreenCoordinator.screenStateLazy.getValue();
        // Restarting the timing here gives onPause a start time to measure from.
        screenState.startedAtMs = ((Number) screenState.timeSource.now()).longValue();
        screenState.dispatcher.post(new ActionTask2(screenState, 0));
    }
}
