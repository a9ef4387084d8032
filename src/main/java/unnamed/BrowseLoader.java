/*
 * Builds the list of browse entries for one home screen event by calling into the view model's
 * native-backed core bridge. The kind passed to the constructor fixes which event an instance
 * stands for, so each invoke of one instance makes the same call. Every branch reads nowMillis()
 * and now() from the view model at call time and passes both on. Four kinds go through the bridge
 * helpers loadShown, loadHidden and loadOpen. The rest call the native browse-load entry points
 * directly and hold a count on the bridge object around the call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.ListEventConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

// Loads browse content for one lifecycle event, chosen by kind.
public final class BrowseLoader implements Function0 {
    /**
     * Selects the event in invoke: 0 shown, 1 resumed, 2 foreground, 3 open, 4 try again, 5
     * hidden, 6 shown or hidden by readiness, anything else network back.
     */
    public final int kind;
    /**
     * View model supplying the core bridge, both clocks and, for kind 6, the contentReady flag.
     */
    public final HomeScreenViewModel session;

    public BrowseLoader(HomeScreenViewModel homeScreenViewModel, int i) {
        this.kind = i;
        this.session = homeScreenViewModel;
    }

    /**
     * Returns the list from the chosen call. The direct native branches convert the returned
     * buffer with ListEventConverter after the call status has been checked against
     * CallErrorHandler.
     */
    @Override
    public final Object invoke() {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        ListEventConverter listConverter = ListEventConverter.INSTANCE;
        switch (this.kind) {
            case 0: {
                HomeScreenViewModel homeScreenViewModel = this.session;
                return homeScreenViewModel.coreBridge.loadShown(homeScreenViewModel.nowMillis(), homeScreenViewModel.now());
            }
            case 1: {
                HomeScreenViewModel homeScreenViewModel2 = this.session;
                // Kind 1 talks to the native object itself rather than through a bridge helper, so
                // it must manage the bridge's call counter and cleaner in the steps below.
                com.amazon.audiohome.core.BrowseLoader browseLoad = homeScreenViewModel2.coreBridge;
                long nowMillis = homeScreenViewModel2.nowMillis();
                long now = homeScreenViewModel2.now();
                Cleaner2 cleanable = browseLoad.cleaner;
                AtomicLong callCounter = browseLoad.callCounter;
                long count;
                // Count the call in progress so the native object is not freed meanwhile.
                do {
                    count = callCounter.get();
                    // A count of zero means the native object has already been released, so the
                    // call is refused and reported through Assert.failWith instead of using the
                    // handle.
                    if (count == 0L) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    // Incrementing Long.MAX_VALUE would wrap to a negative count, so this case is
                    // refused as well.
                    if (count == Long.MAX_VALUE) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    // The handle from cloneHandle and a fresh status object go to the native
                    // resumed function, and checkCallStatus then checks the status the native side
                    // recorded.
                    long handle = browseLoad.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_resumed(handle, nowMillis, now, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // The decrement runs even if the native call or the status check throws. If it
                    // brings the count to zero, nothing else holds the native object and the
                    // registered cleaner releases it. Example: a count of 2 drops to 1 and nothing
                    // is freed.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The buffer is converted only after the counter is released, so a failing
                // conversion cannot leave the count raised.
                return (List) listConverter.liftChecked(value);
            }
            case 2: {
                HomeScreenViewModel homeScreenViewModel3 = this.session;
                com.amazon.audiohome.core.BrowseLoader browseLoad = homeScreenViewModel3.coreBridge;
                long nowMillis = homeScreenViewModel3.nowMillis();
                long now = homeScreenViewModel3.now();
                Cleaner2 cleanable = browseLoad.cleaner;
                AtomicLong callCounter = browseLoad.callCounter;
                long count;
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    long handle = browseLoad.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Same counting protocol as kind 1, calling the native foreground function
                    // instead.
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_foreground(handle, nowMillis, now, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return (List) listConverter.liftChecked(value);
            }
            case 3: {
                HomeScreenViewModel homeScreenViewModel4 = this.session;
                // The open event carries a fixed section key string in addition to the two clocks.
                return homeScreenViewModel4.coreBridge.loadOpen(homeScreenViewModel4.nowMillis(), homeScreenViewModel4.now(), "AudioHome.ForYou");
            }
            case 4: {
                HomeScreenViewModel homeScreenViewModel5 = this.session;
                com.amazon.audiohome.core.BrowseLoader browseLoad = homeScreenViewModel5.coreBridge;
                long nowMillis = homeScreenViewModel5.nowMillis();
                long now = homeScreenViewModel5.now();
                Cleaner2 cleanable = browseLoad.cleaner;
                AtomicLong callCounter = browseLoad.callCounter;
                long count;
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    long handle = browseLoad.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Same protocol again, calling the native try-again function.
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_try_again(handle, nowMillis, now, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return (List) listConverter.liftChecked(value);
            }
            case 5: {
                HomeScreenViewModel homeScreenViewModel6 = this.session;
                return homeScreenViewModel6.coreBridge.loadHidden(homeScreenViewModel6.nowMillis(), homeScreenViewModel6.now());
            }
            case 6: {
                HomeScreenViewModel homeScreenViewModel7 = this.session;
                // The choice is made at call time: loadShown when the view model reports
                // contentReady, otherwise loadHidden. The flag is read on each invoke, not at
                // construction.
                return homeScreenViewModel7.contentReady ? homeScreenViewModel7.coreBridge.loadShown(homeScreenViewModel7.nowMillis(), homeScreenViewModel7.now()) : homeScreenViewModel7.coreBridge.loadHidden(homeScreenViewModel7.nowMillis(), homeScreenViewModel7.now());
            }
            // Any kind other than 0 to 6, negatives included, lands here and calls the native
            // network-back function with the same counting protocol.
            default: {
                HomeScreenViewModel homeScreenViewModel8 = this.session;
                com.amazon.audiohome.core.BrowseLoader browseLoad = homeScreenViewModel8.coreBridge;
                long nowMillis = homeScreenViewModel8.nowMillis();
                long now = homeScreenViewModel8.now();
                Cleaner2 cleanable = browseLoad.cleaner;
                AtomicLong callCounter = browseLoad.callCounter;
                long count;
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.failWith(com.amazon.audiohome.core.BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    long handle = browseLoad.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_network_back(handle, nowMillis, now, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return (List) listConverter.liftChecked(value);
            }
        }
    }
}
