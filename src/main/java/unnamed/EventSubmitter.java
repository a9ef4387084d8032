/*
 * Implements Scope by turning reports into operational events and handing them to an executor, and
 * provides a native referrer lookup. reportEvent and recordEvent build events through
 * CoreBindingsKt and pass them to dispatchResult. dispatchResult, like the other dispatch methods,
 * null-checks its argument and queues a DispatchRunnable, so delivery happens wherever the
 * executor runs it rather than in the caller's thread. fetchReferrer calls native functions
 * synchronously and dispatches the app-open count only when a referrer comes back.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DisplayTargetConverter;
import com.amazon.audiohome.core.MetadataConverter2;
import com.amazon.audiohome.core.MixedRecordConverter;
import com.amazon.audiohome.core.NullableRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.Executor;

public final class EventSubmitter implements Scope {
    public static final int DEFAULT_KIND = 0;
    public final Lazy primaryLazy;
    public final Lazy secondaryLazy;
    public final EntitlementLookup settings;
    public final Function0 session;
    public final AppDependencies callbacks;
    public final Executor executor;
    public final ValueMapper metricsStore;
    public boolean closed;

    public EventSubmitter(EntitlementLookup settings, Function0 session,

                          ActionRunner factory, SwitchRunnable switchFactory,

                          AppDependencies callbacks, Executor executor, ValueMapper metricsStore) {
        this.settings = settings;
        this.session = session;
        this.callbacks = callbacks;
        this.executor = executor;
        this.metricsStore = metricsStore;
        // Both lazies use NONE mode, so each factory runs on first getValue without any locking,
        // and simultaneous first access from several threads is not guarded.
        this.primaryLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
        this.secondaryLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, switchFactory);
    }

    @Override
    public void reportEvent(long count, String category) {
        // Negative counts are clamped to zero before the timer event is built; for example -5
        // becomes 0 and 250 stays 250.
        dispatchResult(CoreBindingsKt.operationalTimer(count < 0 ? 0L : count, category));
    }

    @Override
    public void dispatchCallback(Function0 callback) {
        // getClass() serves as a null check: a null callback throws NullPointerException here, in
        // the caller, rather than later on the executor.
        callback.getClass();
        executor.execute(new DispatchRunnable(19, this, callback));
    }

    @Override
    public void dispatchListener(BiEvent listener) {
        listener.getClass();
        executor.execute(new DispatchRunnable(17, this, listener));
    }

    @Override
    public void dispatchResult(OperationalEvent event) {
        event.getClass();
        executor.execute(new DispatchRunnable(18, this, event));
    }

    @Override
    public String getSessionId() {
        // The session function is invoked on every call, so the ID is never cached here.
        return (String) session.invoke();
    }

    @Override
    public TextRecord fetchReferrer(String key) {
        key.getClass();
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The key is UTF-8 encoded with REPORT as the error action, so unmappable input is
        // reported rather than silently replaced.
        ByteBuffer encodedKey = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, key);
        // The native buffer is sized to the encoded byte count, not the character count; for
        // example "é" is one character but needs 2 bytes.
        RustBuffer.ByValue allocRustBuffer = RustBufferAllocator.allocRustBuffer(encodedKey.limit());
        UniffiHelpers.copyBufferInto(allocRustBuffer, encodedKey);
        RustBuffer.ByValue referrerBuffer = uniffiLib.uniffi_music_and_more_core_fn_func_launch_referrer(allocRustBuffer, DisplayTargetConverter.INSTANCE.lower(DisplayTarget.HUB), status);
        CoreBindingsKt.checkCallStatus(callErrorHandler, status);
        // The nullable converter yields null when the core finds no referrer, in which case
        // nothing is dispatched and null is returned.
        TextRecord referrer = (TextRecord) NullableRecordConverter.INSTANCE.liftChecked(referrerBuffer);
        if (referrer != null) {
            MixedRecordConverter mixedRecordConverter = MixedRecordConverter.INSTANCE;
            UniffiRustCallStatus status2 = new UniffiRustCallStatus();
            RustBuffer.ByValue countBuffer = uniffiLib.uniffi_music_and_more_core_fn_func_app_open_count(mixedRecordConverter.lower(referrer), status2);
            CoreBindingsKt.checkCallStatus(callErrorHandler, status2);
            // The app-open count event goes through dispatchResult, so it is delivered
            // asynchronously even though the referrer is returned right away.
            dispatchResult((OperationalEvent) MetadataConverter2.INSTANCE.liftChecked(countBuffer));
            return referrer;
        }
        return null;
    }

    @Override
    public void recordEvent(String category, String key) {
        // Each recorded event counts exactly one occurrence of the category and key pair.
        dispatchResult(CoreBindingsKt.operationalCount(1L, category, key));
    }
}
