/*
 * Collects flow values and routes each one to handling code picked by kind. Kind 0 updates a home
 * screen with a now-playing item, kind 1 updates a now-playing view model, and any other kind
 * applies shell UI state through a ServiceHost. getFunctionDelegate describes the bound method as
 * an adapted function reference. equals and hashCode are both derived from that reference, so two
 * bindings compare as their references do. emit does all its work inline and returns Unit without
 * using the continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Function;
import kotlinx.coroutines.Job;
import java.util.logging.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.PositionModel;

/**
 * Binds one of three methods, chosen by kind. Any kind other than 0 or 1 is handled as the
 * ServiceHost case. target must have the matching type or the casts fail.
 */
public final class FunctionBinding implements FlowCollector, FunctionAdapter {
    /**
     * Kind is fixed at construction and picks the branch in every method.
     */
    public final int kind;
    public final Object target;

    public FunctionBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A new reference is built on each call. It records the receiver, the declaring class, the
     * method name and its signature.
     */
    @Override
    public final Function getFunctionDelegate() {
        int i = this.kind;

        Object obj = this.target;
        switch (i) {
            case 0:
                return new AdaptedFunctionReference(2, (HomeScreenViewModel) obj, HomeScreenViewModel.class, "railStatus", "railStatus(Lcom/amazon/audiohome/core/DisplayStatus;)V", 4);
            case 1:
                return new AdaptedFunctionReference(2, (NowPlayingViewModel) obj, NowPlayingViewModel.class, "onShownItem", "onShownItem(Lcom/amazon/audiohome/core/NowPlaying;)V", 4);
            default:
                return new AdaptedFunctionReference(2, (ServiceHost) obj, ServiceHost.class, "follow", "follow(Lcom/amazon/audiohome/ShellUiState;)V", 4);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean bool = false;
        // All three branches run the same test, so kind only matters through the reference that
        // getFunctionDelegate builds. A null argument fails the instanceof checks and gives false.
        switch (kind) {
            case 0:
                // Only objects that implement both FlowCollector and FunctionAdapter can be equal.
                // The described references are compared, not kind or target.
                if (obj instanceof FlowCollector && obj instanceof FunctionAdapter)
                    bool = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                return bool;
            case 1:
                if (obj instanceof FlowCollector && obj instanceof FunctionAdapter)
                    bool = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                return bool;
            default:
                if (obj instanceof FlowCollector && obj instanceof FunctionAdapter)
                    bool = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                return bool;
        }
    }

    @Override
    public final int hashCode() {
        int hash;
        // The hash comes from the same reference that equals compares, which keeps the two
        // consistent.
        switch (kind) {
            case 0:
                hash = getFunctionDelegate().hashCode();
                return hash;
            case 1:
                hash = getFunctionDelegate().hashCode();
                return hash;
            default:
                hash = getFunctionDelegate().hashCode();
                return hash;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        // matchingFailure and errorShown are used only by the default branch, in its
        // launch-failure handling.
        LaunchFailure matchingFailure = null;
        int errorShown = 0;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                NowPlaying status = (NowPlaying) value;
                HomeScreenViewModel home = (HomeScreenViewModel) target;
                // The comparison is by identity, so an equal but new NowPlaying object still
                // refreshes. The key is stored before the refresh runs.
                if (status != home.getNowPlayingKey()) {
                    home.setNowPlayingKey(status);
                    home.refreshNowPlaying();
                }
                return unit;
            }
            case 1: {
                NowPlaying nowPlaying = (NowPlaying) value;
                NowPlayingViewModel viewModel = (NowPlayingViewModel) target;
                String pageKey;
                if (nowPlaying != null) {
                    pageKey = CoreBindingsKt.pageKey(nowPlaying);
                } else {
                    pageKey = null;
                }
                // The current item continues only when a page key exists, an item is already
                // shown, and the key matches currentContextId. For example, with context "a", a
                // key of "a" updates the position, while "b" or a null item is handled as an item
                // change.
                if (pageKey != null && viewModel.currentItem != null && pageKey.equals(viewModel.currentContextId)) {
                    Logger logger = Tokens.logger;
                    PositionModel positionModel = viewModel.positionModel;
                    viewModel.controller.getClass();
                    // The position is stamped with elapsedRealtime, the monotonic time since boot.
                    positionModel.observe(nowPlaying, SystemClock.elapsedRealtime());
                    viewModel.lastNowPlaying = nowPlaying;
                    viewModel.lastPageKey = pageKey;
                    Job job = viewModel.nowPlayingJob;
                    // A job is launched only when none exists or the last one is no longer active,
                    // so this path keeps at most one running.
                    if (job == null || !job.isActive()) {
                        viewModel.nowPlayingJob = CoroutineLauncher.launchCoroutine(viewModel.appScope, null, new NowPlayingCoroutine(viewModel, null, 3), 3);
                    }
                } else {
                    // The running job is cancelled before lastNowPlaying is cleared and the change
                    // is reported.
                    Job job = viewModel.nowPlayingJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    viewModel.lastNowPlaying = null;
                    viewModel.onItemChanged(nowPlaying, pageKey, false);
                    NowPlayingViewModel.updateQueue(viewModel, nowPlaying, null, false, 6);
                }
                return unit;
            }
            default: {
                ShellUiState state = (ShellUiState) value;
                ServiceHost coordinator = (ServiceHost) target;
                coordinator.getClass();
                BrowseRequest request = state.browseRequest;
                ScreenMode layer = state.layer;
                ScreenMode browse = ScreenMode.BROWSE;
                if (request != null) {
                    long requestId = request.id;
                    Long lastScreenId = coordinator.lastScreenId;
                    // The && binds tighter than the ||. A request is dropped when its id equals
                    // lastScreenId, because it was already handled, or when the layer is not
                    // BROWSE. For example, with lastScreenId 7, id 7 is ignored, and id 8 on
                    // BROWSE is handled.
                    if (lastScreenId != null && requestId == lastScreenId.longValue() || layer != browse) {
                        request = null;
                    }
                    if (request != null) {
                        String tab = request.tab;
                        // The id is recorded before the tab logic runs, so a repeat of the same
                        // state won't select the tab again.
                        coordinator.lastScreenId = request.id;
                        HomePage shownPage = coordinator.getScreenState().currentSelection;
                        HomeScreenViewModel screen = coordinator.getScreenState();
                        // When the policy says the tab keeps the shown page, the case is only
                        // logged and no tab is selected.
                        if ((Boolean) TabPolicy.keepsShownPage.invoke(tab, shownPage)) {
                            Log.i("MainActivity", "launch: tab " + tab + " keeps the shown page (BRW-TAB-02)");
                        } else {
                            screen.selectTab(tab);
                        }
                    }
                }
                ScreenMode shownMode = coordinator.screenState;
                // 1 when nothing was shown yet and the first state is the browse layer
                int firstBrowse;
                if (shownMode == null && layer == browse) {
                    firstBrowse = 1;
                } else {
                    firstBrowse = 0;
                }
                // The full transition runs when the layer differs from the shown mode, except on a
                // first browse whose content is already ready. In that case only screenState is
                // set. For example, with nothing shown, BROWSE and contentReady true skip to the
                // else-if branch, while contentReady false runs the transition.
                if (layer != shownMode && (firstBrowse == 0 || !coordinator.getScreenState().contentReady)) {
                    coordinator.screenState = layer;
                    ScreenMode nowPlayingMode = ScreenMode.NOW_PLAYING;
                    // Entering NOW_PLAYING marks the content as not ready, posts a telemetry task
                    // and dispatches a BrowseLoader before the view model is created.
                    if (layer == nowPlayingMode) {
                        HomeScreenViewModel screen = coordinator.getScreenState();
                        screen.contentReady = false;
                        LazyServiceHolder railController = screen.getRailEventSink();
                        railController.config.dispatchCallback(new TelemetryTask(railController, 1));
                        screen.dispatchAction(new BrowseLoader(screen, 5));
                        NowPlayingViewModel viewModel = coordinator.createViewModel();
                        // onboardingDismissed is reset only when the view model was not already
                        // visible.
                        if (!viewModel.visible) {
                            viewModel.onboardingDismissed = false;
                        }
                        NpsPage npsPage = viewModel.currentPage;
                        // The page is retried only when the last attempt completed and failed and
                        // both a page and an item exist. The earlier page request job is cancelled first so
                        // only one runs.
                        if (npsPage != null && npsPage.complete && npsPage.failed) {
                            PageRequest page = viewModel.lastPageRequest;
                            if (page != null) {
                                NowPlaying item = viewModel.currentItem;
                                if (item != null) {
                                    Job pageJob = viewModel.pageRequestJob;
                                    if (pageJob != null) {
                                        pageJob.cancel(null);
                                    }
                                    viewModel.pageRequestJob = CoroutineLauncher.launchCoroutine(viewModel.appScope, null, new PageRequestCoroutine(item, viewModel, page, null), 3);
                                }
                            }
                        }
                        // Visibility is set before the refresh and the impression reports, so they
                        // run against a visible view model.
                        viewModel.setVisible(true);
                        viewModel.refreshState();
                        viewModel.reportVideoMode();
                        viewModel.reportUpsellImpression();
                        viewModel.sendRecImpressions();
                    } else {
                        // Other layers use getViewModel, which may return null, so hiding is
                        // skipped when no view model exists yet.
                        NowPlayingViewModel viewModel = coordinator.getViewModel();
                        if (viewModel != null) {
                            viewModel.setVisible(false);
                        }
                        HomeScreenViewModel screen = coordinator.getScreenState();
                        screen.contentReady = true;
                        // browseShownAt is recorded only the first time browse is shown, and only
                        // when browseTimeFixed is false. The clock is read by invoking it.
                        if (!screen.browseShown) {
                            screen.browseShown = true;
                            if (!screen.browseTimeFixed) {
                                screen.browseShownAt = ((Number) screen.clock.invoke()).longValue();
                            }
                        }
                        RailState pendingRail = screen.pendingRail;
                        // A pending rail is applied before the loader and the row publishing run.
                        if (pendingRail != null) {
                            screen.applyRail(pendingRail);
                        }
                        screen.dispatchAction(new BrowseLoader(screen, 0));
                        screen.refreshNowPlaying();
                        screen.publishRows();
                    }
                    PlaybackService selector = coordinator.getSessionSelector();
                    boolean nowPlaying;
                    if (layer == nowPlayingMode) {
                        nowPlaying = true;
                    } else {
                        nowPlaying = false;
                    }
                    // expanded mirrors whether the layer is NOW_PLAYING. refreshState runs only
                    // when that flag actually changes.
                    if (nowPlaying != selector.getExpanded()) {
                        selector.setExpanded(nowPlaying);
                        selector.refreshState();
                    }
                } else if (firstBrowse != 0) {
                    coordinator.screenState = layer;
                }
                LaunchFailure failure = state.launchFailure;
                if (failure != null) {
                    NowPlayingViewModel viewModel = coordinator.getViewModel();
                    if (viewModel != null) {
                        String title = failure.title;
                        // The failure title is shown inline only when the view model shows errors
                        // inline and is visible. errorShown then records this for the overlay
                        // update below.
                        if (viewModel.errorsInline && viewModel.visible) {
                            viewModel.transientError = title;
                            viewModel.refreshState();
                            errorShown = 1;
                        }
                    }
                    HomeViewModel library = coordinator.getLibrary();
                    long launchId = failure.id;
                    MutableStateFlow overlayState = library.overlayState;
                    LaunchFailure current = ((ShellUiState) overlayState.getValue()).launchFailure;
                    if (current != null) {
                        // The overlay is updated only when its current failure has the same id as
                        // this failure.
                        if (current.id == launchId) {
                            matchingFailure = current;
                        }
                        if (matchingFailure != null) {
                            Object expected;
                            ShellUiState previous;
                            // This compare-and-set loop rereads the latest value and retries until
                            // no concurrent write intervenes. The user message is kept as it was
                            // when the error was already shown inline. Otherwise a new message is
                            // built from the title, and overlayId is bumped each time the new
                            // state is built.
                            do {
                                Object latest;
                                expected = latest = overlayState.getValue();
                                previous = (ShellUiState) latest;
                            } while (!overlayState.compareAndSet(expected,
                                    ShellUiState.copy(previous, null, null, false, null,
                                            errorShown != 0 ? previous.userMessage : new UserMessage(library.overlayId += 1L, matchingFailure.title),
                                            null, 39)));
                        }
                    }
                }
                return unit;
            }
        }
    }
}
