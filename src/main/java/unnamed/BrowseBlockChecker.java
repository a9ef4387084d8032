/*
 * Asks a native core function whether browsing is blocked for the current locale key, this
 * device's display target and the current blocking config, and publishes the answer as a state
 * flow. The constructor stores its inputs, seeds blockedState with a first isBrowseBlocked result,
 * wraps that flow in blockedHolder and starts a BlockStateWatcher coroutine on the given scope.
 * The volatile ready and cachedValue fields decide whether isBrowseBlocked makes the native call
 * at all.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import com.amazon.audiohome.core.BlockingConfigConverter;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DisplayTargetConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

public final class BrowseBlockChecker {

    public volatile boolean ready;
    public volatile String cachedValue;
    public final ValueHolder3 stateFlow;
    public final Function0 keySupplier;
    public final DisplayTarget deviceType;
    public final MutableStateFlow blockedState;
    public final SharedFlowDelegate blockedHolder;

    public BrowseBlockChecker(
        final boolean isTv,
            final SharedFlowDelegate stateFlow,
            CoroutineScope coroutineScope
    ) {
        // The key a decision is cached under: the locale tag the app's requests go out with.
        final Function0 keySupplier = DcpHttpClient::currentLocaleTag;

        this.stateFlow = stateFlow;
        this.keySupplier = keySupplier;
        this.deviceType = (isTv ? DisplayTarget.TV : DisplayTarget.HUB);
        // Must come after the three assignments above, because isBrowseBlocked reads keySupplier,
        // deviceType and stateFlow to compute this initial value.
        this.blockedState = StateFlowKt.MutableStateFlow(this.isBrowseBlocked());
        this.blockedHolder = new SharedFlowDelegate(this.blockedState);

        // Started last, so the watcher receives a checker whose flow fields are already set.
        CoroutineLauncher.launchCoroutine(
                coroutineScope,
                null,
                new BlockStateWatcher(this, null, 10),
                3
        );
    }

    /**
     * Returns false only when the native check runs and answers 0. The check runs only while ready
     * is false and cachedValue is null after the key comparison; every other path returns true.
     */
    public final boolean isBrowseBlocked() {
        final String currentMid = (String)this.keySupplier.invoke();
        // A cachedValue held for a different key is cleared, so a key change makes the native call
        // eligible again.
        if (!Intrinsics.areEqual(this.cachedValue, currentMid)) {
            this.cachedValue = null;
        }

        if (!this.ready && this.cachedValue == null) {
            final DisplayTarget deviceType = this.deviceType;
            final BlockingConfig config = (BlockingConfig)this.stateFlow.getValue();

            final CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            final UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
            final UniffiLib lib = UniffiLib.INSTANCE;

            // Encode the key as UTF-8 and copy it into a native buffer.
            final ByteBuffer encoded = CommonUtils.encodeWithAction(
                    Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, currentMid);
            // limit() is the encoded byte count, so the native buffer is sized exactly to the key.
            final long length = encoded.limit();
            final RustBuffer.ByValue keyBuffer = RustBufferAllocator.allocRustBuffer(length);
            UniffiHelpers.copyBufferInto(keyBuffer, encoded);

            final byte result = lib.uniffi_music_and_more_core_fn_func_browse_blocked(
                    keyBuffer,
                    DisplayTargetConverter.INSTANCE.lower(deviceType),
                    BlockingConfigConverter.INSTANCE.lower(config),
                    callStatus
            );
            // Throws through CallErrorHandler when the native status reports an error, so result
            // is used only after a successful call.
            CoreBindingsKt.checkCallStatus(errorHandler, callStatus);

            // Any nonzero byte means blocked and falls through to return true.
            if (result == 0) {
                return false;
            }
        }

        return true;
    }
}
