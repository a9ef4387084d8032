/*
 * Wraps one deferred action as a no-argument function: kind picks the branch that invoke runs,
 * target is cast to the object that branch needs, and flag is the boolean it passes on. Kinds 0, 3
 * and the default branch hand the flag to native core functions and check the returned call status
 * before going on. Kind 0 also lifts the native result into a BiEvent and dispatches it. Kind 1
 * builds a new OutlinePainter, and kind 2 brings a home screen model in line with a carousel
 * setting. Kind 3 and the default branch raise a shared reference count around their native call
 * and lower it afterwards.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.TelemetryNowPlayingDrawn;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class AudioHomeTask implements Function0 {
    /**
     * Chooses the branch in invoke: 0, 1, 2 and 3 have their own cases, and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Cast per kind to ActiveMediaList, OutlinePainter, HomeScreenViewModel or PlaybackStore, or
     * to SessionHolder for the default branch; a target of the wrong type throws
     * ClassCastException when invoke runs.
     */
    public final Object target;
    public final boolean flag;

    public AudioHomeTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActiveMediaList model = (ActiveMediaList) obj;
                // Native calls take the flag as a byte: 1 for true and 0 for false.
                byte b = z ? (byte) 1 : (byte) 0;
                Scope clickResults = model.telemetry;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_active_media_list_click(b, status);
                // The status is checked before the buffer is lifted into a BI event.
                CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                clickResults.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(value));
                return unit;
            case 1:
                // Returns a new painter that copies the target's density and takes the flag; the
                // target itself is left unchanged.
                return new OutlinePainter(((OutlinePainter) obj).density, z);
            case 2:
                HomeScreenViewModel homeScreenViewModel = (HomeScreenViewModel) obj;
                // Does nothing unless the flag differs from the stored carousel setting.
                if (z != homeScreenViewModel.carouselEnabled) {
                    Log.i("HomeScreen", "the Home carousel is now " + z + ": Home follows it");
                    String str = homeScreenViewModel.tabId;
                    // Must run before carouselEnabled is overwritten, because the layout passed to
                    // browseIsCarouselTab comes from the old setting. A null tab and the literal
                    // "AudioHome.ForYou" both count as a home tab without that check.
                    boolean wasHomeTab = str == null || str.equals("AudioHome.ForYou") || CoreBindingsKt.browseIsCarouselTab(homeScreenViewModel.carouselEnabled ? HomeLayout.CAROUSEL : HomeLayout.SHELVES, str);
                    homeScreenViewModel.carouselEnabled = z;
                    // The tab is reset only when it was a home tab and either a selection or a tab
                    // id is set. It becomes browseHomePage() when the carousel turns on and null
                    // when it turns off; for example, tab "AudioHome.ForYou" with flag false
                    // becomes null.
                    if (wasHomeTab && (homeScreenViewModel.currentSelection != null || homeScreenViewModel.tabId != null)) {
                        homeScreenViewModel.tabId = z ? CoreBindingsKt.browseHomePage() : null;
                        // The new tab is stored under "tab" in saved state before the coroutine is
                        // launched with that same value.
                        homeScreenViewModel.savedState.set("tab", homeScreenViewModel.tabId);
                        CoroutineLauncher.launchCoroutine(ViewModelKt.getViewModelScope(homeScreenViewModel), null, new SuspendAction(homeScreenViewModel, homeScreenViewModel.tabId, null, 13), 3);
                    }
                }
                return unit;
            case 3:
                byte b2 = z ? (byte) 1 : (byte) 0;
                // Reading the lazy value creates the session on its first use.
                TelemetryBrowseSession telemetryBrowseSession = (TelemetryBrowseSession) ((kotlin.Lazy) ((PlaybackStore) obj).browseSession).getValue();
                Cleaner2 cleaner2 = telemetryBrowseSession.cleanable;
                AtomicLong atomicLong = telemetryBrowseSession.refCount;
                // Retries until compareAndSet raises the count by one from the value just read. A
                // concurrent change to the count makes compareAndSet fail, and the loop reads the
                // count again.
                while (true) {
                    long count = atomicLong.get();
                    // A count of 0 means the object was destroyed. Long.MAX_VALUE means one more
                    // call would overflow. If Assert.fail returns, the method yields null rather
                    // than unit.
                    if (count == 0) {
                        Assert.fail(TelemetryBrowseSession.class.getSimpleName() + " object has already been destroyed");
                        return null;
                    } else if (count == Long.MAX_VALUE) {
                        Assert.fail(TelemetryBrowseSession.class.getSimpleName() + " call counter would overflow");
                        return null;
                    } else {
                        if (atomicLong.compareAndSet(count, count + 1)) {
                            try {
                                long handle = telemetryBrowseSession.cloneHandle();
                                UniffiRustCallStatus status2 = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowsestart_on_structure(handle, b2, status2);
                                CoreBindingsKt.checkCallStatus(callErrorHandler, status2);
                                // The break leaves the loop only after the finally block has
                                // released the count.
                                break;
                            } finally {
                                // Drops this call's count. If the count reaches zero because
                                // another release happened meanwhile, the cleaner runs here. This
                                // also runs when checkCallStatus throws. For example, a count of 1
                                // rises to 2 for the call and falls back to 1, so nothing is
                                // cleaned.
                                if (atomicLong.decrementAndGet() == 0 && cleaner2 != null) {
                                    cleaner2.clean();
                                }
                            }
                        }
                    }
                }
                return unit;
            default:
                // Makes the same counted call as kind 3, but on the client from getClient(),
                // passing the flag to the now-playing native method.
                TelemetryNowPlayingDrawn nowPlayingDrawn = ((SessionHolder) obj).getClient();
                Cleaner2 cleaner22 = nowPlayingDrawn.cleaner;
                AtomicLong atomicLong2 = nowPlayingDrawn.refCount;
                while (true) {
                    long count = atomicLong2.get();
                    if (count == 0) {
                        Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName() + " object has already been destroyed");
                        return null;
                    } else if (count == Long.MAX_VALUE) {
                        Assert.fail(TelemetryNowPlayingDrawn.class.getSimpleName() + " call counter would overflow");
                        return null;
                    } else {
                        if (atomicLong2.compareAndSet(count, count + 1)) {
                            try {
                                long handle2 = nowPlayingDrawn.cloneHandle();
                                UniffiRustCallStatus status3 = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_now_playing(handle2, z ? (byte) 1 : (byte) 0, status3);
                                CoreBindingsKt.checkCallStatus(callErrorHandler, status3);
                                break;
                            } finally {
                                if (atomicLong2.decrementAndGet() == 0 && cleaner22 != null) {
                                    cleaner22.clean();
                                }
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
