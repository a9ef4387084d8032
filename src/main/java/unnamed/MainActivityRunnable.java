/*
 * Deferred main-screen work run against a ServiceHost, with the branch chosen by kind. Kind 0
 * builds the Now Playing view model early when the last now-playing item needs cloud data and no
 * view model exists yet. Any other kind runs the startup wiring. It turns cached provider-logo
 * JSON into key/URL pairs through the native core and starts logo loads sized for the device. It
 * then hooks up the now-playing controller's callbacks, reports the activity's resumed state to
 * the media session tracker, starts the view-model store and binds home-screen rows once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlin.Pair;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import android.content.Context;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.KeyValueListConverter;
import com.amazon.audiohome.core.NativeHandle;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final ServiceHost coordinator;

    public MainActivityRunnable(ServiceHost mainScreenCoordinator, int i) {
        this.kind = i;
        this.coordinator = mainScreenCoordinator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceHost mainScreenCoordinator = this.coordinator;
        switch (this.kind) {
            case 0: {
                NowPlaying nowPlaying = (NowPlaying) ((NowPlayingFeedController) mainScreenCoordinator.playerStateProvider.get()).lastItem.getValue();
                // All four conditions must hold. The getViewModel() null check stops a second view
                // model from being created if this runs again.
                if (!mainScreenCoordinator.activity.isFinishing() && mainScreenCoordinator.getViewModel() == null && nowPlaying != null && CoreBindingsKt.miniBarNeedsCloud(nowPlaying)) {
                    Log.i("MainActivity", "mini bar: Now Playing built hidden for the shown item's cloud item (MP-11)");
                    mainScreenCoordinator.createViewModel();
                }
                return;
            }
            default: {
                Context context = mainScreenCoordinator.activity;
                dagger.Lazy suspendLazy = mainScreenCoordinator.playerStateProvider;
                // The preferences file is opened in mode 0 (private). When no provider logos are
                // saved, the whole logo block is skipped and only the wiring below runs.
                String string = context.getSharedPreferences("audiohome", 0).getString("providerLogos", null);
                if (string != null) {
                    TextStyleFactory deviceMetrics = CarouselMath.createScope(context);
                    float unitSize = ComposeHelpersKt.getUiProfile(deviceMetrics.unitConverter.deviceId).size;
                    int unitPx = deviceMetrics.unitConverter.scalePx(unitSize);
                    // Logos fit a 16-by-2 box in device units. For example, unitPx 10 gives 160 by
                    // 20 pixels, and these same dimensions feed every cache key and load below.
                    int widthPx = unitPx * 16;
                    int heightPx = unitPx * 2;
                    LogoImageCache logoImageCache = (LogoImageCache) mainScreenCoordinator.settingsStore.get();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // The JSON string is UTF-8 encoded and copied into a native buffer allocated
                    // with exactly the encoded byte count before the constructor call.
                    ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, string);
                    long limit = encoded.limit();
                    RustBuffer.ByValue jsonBuffer = RustBufferAllocator.allocRustBuffer(limit);
                    ByteBuffer target = jsonBuffer.asByteBuffer();
                    target.put(encoded);
                    long uniffi_music_and_more_core_fn_constructor_providerlogos_from_json = uniffiLib.uniffi_music_and_more_core_fn_constructor_providerlogos_from_json(jsonBuffer, uniffiRustCallStatus);
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus);
                    NativeHandle nativeHandle = new NativeHandle(uniffi_music_and_more_core_fn_constructor_providerlogos_from_json);
                    Cleaner2 cleaner = nativeHandle.cleaner;
                    AtomicLong atomicLong;
                    long count;
                    // take a call reference on the native handle before using it
                    do {
                        atomicLong = nativeHandle.refCount;
                        count = atomicLong.get();
                        // A count of 0 means the handle was already released, and Long.MAX_VALUE
                        // would overflow. Both cases report an illegal state and end the run.
                        // Otherwise compareAndSet retries until the increment lands without a
                        // concurrent change.
                        if (count == 0L) {
                            Assert.illegalState(NativeHandle.class.getSimpleName().concat(" object has already been destroyed"));
                            return;
                        }
                        if (count == Long.MAX_VALUE) {
                            Assert.illegalState(NativeHandle.class.getSimpleName().concat(" call counter would overflow"));
                            return;
                        }
                    } while (!atomicLong.compareAndSet(count, count + 1L));
                    RustBuffer.ByValue entriesBuffer;
                    try {
                        long cloneHandle = nativeHandle.cloneHandle();
                        UniffiRustCallStatus uniffiRustCallStatus2 = new UniffiRustCallStatus();
                        entriesBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_providerlogos_entries(cloneHandle, uniffiRustCallStatus2);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus2);
                    } finally {
                        // The reference is dropped even when the entries call fails. Whichever
                        // release brings the count to 0 runs the cleaner.
                        if (atomicLong.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    Iterable entries = (List) KeyValueListConverter.INSTANCE.lift(entriesBuffer);
                    // collectionSizeOrDefault sizes the list to the entry count when entries is a
                    // Collection, and to 10 otherwise.
                    ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (KeyValueEntry keyValueEntry : (Iterable<KeyValueEntry>) entries) {
                        String key = keyValueEntry.key;
                        String url = keyValueEntry.value;
                        pairs.add(new Pair(key, url));
                    }
                    ConcurrentHashMap latestUrls = logoImageCache.getLatestUrls();
                    Lazy gate = logoImageCache.getGate();
                    CoroutineScope appScope = logoImageCache.scope;
                    // The gate picks one of two strategies. When it is on, every URL is prefetched
                    // into a cache keyed by size and URL. When it is off, loads go by provider key
                    // through LoadLatestJob.
                    if ((Boolean) gate.getValue()) {
                        ArrayList urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                        int size = pairs.size();
                        int index = 0;
                        while (index < size) {
                            Object item = pairs.get(index);
                            index++;
                            urls.add((String) ((Pair) item).getSecond());
                        }
                        int urlCount = urls.size();
                        int urlIndex = 0;
                        while (urlIndex < urlCount) {
                            Object item = urls.get(urlIndex);
                            urlIndex++;
                            String url = (String) item;
                            String sizedKey = LogoImageCache.sizedKey(widthPx, heightPx, url);
                            // Empty URLs are skipped, and a URL already cached at this size is not
                            // fetched again. The gate is re-read for each URL, so turning it off
                            // stops any further launches.
                            if (url.length() != 0 && (Boolean) gate.getValue() && logoImageCache.getSizedCache().get(sizedKey) == null) {
                                CoroutineLauncher.launchCoroutine(appScope, null, (Function2) (scope, continuation) -> logoImageCache.prefetch(null, url, widthPx, heightPx, (Continuation) continuation), 3);
                            }
                        }
                    } else {
                        int size = pairs.size();
                        int index = 0;
                        while (index < size) {
                            Object item = pairs.get(index);
                            index++;
                            Pair pair = (Pair) item;
                            String key = (String) pair.getFirst();
                            String url = (String) pair.getSecond();
                            String logoKey = LogoImageCache.logoKey(widthPx, heightPx, key);
                            // A non-empty URL that differs from the one stored for the key counts
                            // as new and replaces it. An empty or unchanged URL still launches a
                            // load, with isNewUrl false.
                            boolean isNewUrl = url.length() > 0 && !Intrinsics.areEqual(latestUrls.get(key), url);
                            if (isNewUrl) {
                                latestUrls.put(key, url);
                            }
                            CoroutineLauncher.launchCoroutine(appScope, null, new LoadLatestJob(logoImageCache, logoKey, isNewUrl, key, widthPx, heightPx, url, null), 3);
                        }
                    }
                }
                // The returned value is discarded. The call only makes the lazy dependency create
                // its instance.
                mainScreenCoordinator.navigationStore.get();
                // The controller's tracker is pointed at the controller's own onSessions. The
                // controller's default action becomes a ViewModelSupplier for this host.
                NowPlayingFeedController nowPlayingFeedController = (NowPlayingFeedController) suspendLazy.get();
                ((MediaSessionTracker) nowPlayingFeedController.dispatcher.getValue()).onSessions = new ActionLambda(1, nowPlayingFeedController, NowPlayingFeedController.class, "onSessions", "onSessions(Ljava/util/List;)V", 0, 22);
                NowPlayingFeedController nowPlayingFeedController2 = (NowPlayingFeedController) suspendLazy.get();
                ViewModelSupplier viewModelSupplier = new ViewModelSupplier(mainScreenCoordinator, 3);
                nowPlayingFeedController2.defaultAction = viewModelSupplier;
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) mainScreenCoordinator.skipFailedLazy.getValue();
                // This is true for RESUMED and any later state in the lifecycle ordering. The
                // value is posted to the tracker's handler rather than applied here.
                boolean resumed = mainScreenCoordinator.activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
                mediaSessionTracker.handler.post(new TrackerVisibilityRunnable(1, mediaSessionTracker, resumed));
                mainScreenCoordinator.viewModelStore.start();
                HomeScreenViewModel screenState = mainScreenCoordinator.getScreenState();
                // Rows are bound only when no binding job exists yet, so running this again does
                // not start a second collector in the view model's scope.
                if (screenState.getPendingRowsBinding() == null) {
                    screenState.setPendingRowsBinding(CoroutineLauncher.launchCoroutine(androidx.lifecycle.ViewModelKt.getViewModelScope(screenState), null, new StateCollector(screenState, null, 2), 3));
                }
                return;
            }
        }
    }
}
