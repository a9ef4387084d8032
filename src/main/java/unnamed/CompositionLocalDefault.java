package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.UUID;

/**
 * Supplies the default for a composition local, chosen by kind. Each kind either returns a fixed
 * default or fails because the local has to be provided.
 */
public final class CompositionLocalDefault implements Function0 {
    public final int kind;

    public CompositionLocalDefault(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue byValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_aml_target(status);
                    com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, status);
                    return (AmlTarget) com.amazon.audiohome.core.FiveStringRecordConverter2.INSTANCE.lift(byValue);
                }
            case 1:
                throw new IllegalStateException("AhComposeTheme is not set");
            case 2:
                // If notProvided ever returns, throw null raises a NullPointerException, so these
                // cases never yield a value.
                Lookup.notProvided("LocalConfiguration");
                throw null;
            case 3:
                Lookup.notProvided("LocalContext");
                throw null;
            case 4:
                Lookup.notProvided("LocalImageVectorCache");
                throw null;
            case 5:
                Lookup.notProvided("LocalResourceIdCache");
                throw null;
            case 6:
                Lookup.notProvided("LocalView");
                throw null;
            case 7:
                {
                    Object mainDispatcher = MainThreadDispatcher.main;
                    Choreographer instance;
                    // Choreographer.getInstance returns the calling thread's instance. Other
                    // threads therefore block on the main dispatcher to obtain the main thread's
                    // one.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        instance = Choreographer.getInstance();
                    } else {
                        DispatcherRef defaultDispatcher = DispatcherHolder.main;
                        // fetch the main thread's Choreographer by blocking on the main dispatcher
                        instance = (Choreographer) BlockingRunner.runBlocking(MainDispatcherHolder.dispatcher, new ChoreographerLambda(2, null, 0));
                    }
                    // The handler is always bound to the main looper, whichever thread runs this.
                    Handler handler = ComposeSupport.createHandler(Looper.getMainLooper());
                    MainThreadDispatcher uiDispatcher = new MainThreadDispatcher(instance, handler);
                    return ComposeUtils.plus(uiDispatcher, uiDispatcher.frameClock);
                }
            case 8:
            case 9:
            case 10:
                return unit;
            case 11:
                return null;
            case 12:
                return Dispatchers2.DEFAULT;
            case 13:
                return null;
            case 14:
                {
                    // Every call yields a fresh random id, so no two defaults share one.
                    String uuid = UUID.randomUUID().toString();
                    return uuid;
                }
            case 15:
                return new com.amazon.audiohome.core.CoreBridge();
            case 16:
                return new PlaceholderState();
            case 17:
                throw new IllegalStateException("no CorePanics provided");
            case 18:
            case 19:
            case 20:
            case 21:
                return unit;
            case 22:
            case 23:
            case 24:
                return null;
            case 25:
                UiLookup.notProvided("LocalViewConfiguration");
                throw null;
            case 26:
                UiLookup.notProvided("LocalWindowInfo");
                throw null;
            case 27:
                return new EmptyLocalValue();
            case 28:
                return null;
            // Covers kind 29 and above, and any negative kind.
            default:
                UiLookup.notProvided("LocalAutofillTree");
                throw null;
        }
    }
}
