/*
 * Supplies default values, one per kind code given to the constructor, mostly for the locals named
 * in the failure messages. invoke switches on kind. Some codes return a fixed value (Unit, null or
 * the default dispatcher), some build a fresh object on each call, and one fetches a record from
 * the native core. The rest fail because no value was provided. Any code outside 0 to 28 reaches
 * the LocalAutofillTree failure.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import androidx.core.os.HandlerCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.UUID;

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
                    // Calls the core function, checks the call status before lifting, and converts
                    // the returned buffer into a FiveStringRecord.
                    RustBuffer.ByValue byValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_aml_target(status);
                    com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, status);
                    return (FiveStringRecord) com.amazon.audiohome.core.FiveStringRecordConverter2.INSTANCE.lift(byValue);
                }
            case 1:
                throw new IllegalStateException("AhComposeTheme is not set");
            case 2:
                // throw null runs only if notProvided returns, and then raises a
                // NullPointerException; the same holds for every notProvided case.
                AndroidLocals.notProvided("LocalConfiguration");
                throw null;
            case 3:
                AndroidLocals.notProvided("LocalContext");
                throw null;
            case 4:
                AndroidLocals.notProvided("LocalImageVectorCache");
                throw null;
            case 5:
                AndroidLocals.notProvided("LocalResourceIdCache");
                throw null;
            case 6:
                AndroidLocals.notProvided("LocalView");
                throw null;
            case 7:
                {
                    Choreographer instance;
                    // Choreographer.getInstance is per thread, so off the main looper the main
                    // thread's instance is fetched instead.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        instance = Choreographer.getInstance();
                    } else {
                        // fetch the main thread's Choreographer by blocking on the main dispatcher
                        try {
                            instance = (Choreographer) BuildersKt.runBlocking(Dispatchers.getMain(), (scope, continuation) -> Choreographer.getInstance());
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    // The returned context combines the dispatcher with its own frame clock, both
                    // driven by the main thread's Choreographer and an async main-looper Handler.
                    Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
                    MainThreadDispatcher uiDispatcher = new MainThreadDispatcher(instance, handler);
                    return uiDispatcher.plus(uiDispatcher.frameClock);
                }
            case 8:
            case 9:
            case 10:
                return unit;
            case 11:
                return null;
            case 12:
                return Dispatchers.getDefault();
            case 13:
                return null;
            case 14:
                {
                    // A new random identifier is generated on each call, so the value differs
                    // between invocations.
                    String uuid = UUID.randomUUID().toString();
                    return uuid;
                }
            case 15:
                // Cases 15, 16 and 27 construct a new instance per call rather than sharing one.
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
                AndroidLocals.notProvided("LocalViewConfiguration");
                throw null;
            case 26:
                AndroidLocals.notProvided("LocalWindowInfo");
                throw null;
            case 27:
                return new EmptyLocalValue();
            case 28:
                return null;
            default:
                AndroidLocals.notProvided("LocalAutofillTree");
                throw null;
        }
    }
}
