/*
 * Applies a string captured at construction in one of several ways, chosen by kind. Kinds 0 and 6
 * call into the native core library. Kind 0 lowers credentials and the UTF-8 encoded text into
 * buffers and lifts the returned request. Kind 6 records the text as launched on a session
 * selector while holding a reference count. Kind 1 returns the text only for a dislike action,
 * kind 4 returns it for any integer, and the other kinds write it into accessibility semantics as
 * a pane title or content description.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.MetadataConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.SessionSelector;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicLong;

public final class UniffiCallFunction implements Function1 {
    public final String text;

    public UniffiCallFunction(String text, int i) {
        this.kind = i;
        this.text = text;
    }
    public final int kind;

    @Override
    public Object invoke(Object obj) {
        final int kind = this.kind;
        final String text = this.text;
        switch (kind) {
            case 0:
                AuthCredentials config = (AuthCredentials) obj;
                config.getClass();
                LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib uniffiLib = UniffiLib.INSTANCE;
                // Both arguments are lowered before the call. The credentials go through their
                // converter, and the text becomes raw UTF-8 bytes copied into a new buffer sized
                // by the encoded limit.
                RustBuffer.ByValue byValue = TripleStringConverter.INSTANCE.lower(config);
                CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                // REPORT is the CharsetEncoder action that signals malformed or unmappable input
                // instead of substituting a replacement.
                CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
                ByteBuffer encodeWithAction = CommonUtils.encodeWithAction(encoder, codingErrorAction, text);
                RustBufferAllocator allocRustBuffer = RustBuffer.Companion;
                long size = encodeWithAction.limit();
                allocRustBuffer.getClass();
                RustBuffer.ByValue rustBuffer = RustBufferAllocator.allocRustBuffer(size);
                UniffiHelpers.copyBufferInto(rustBuffer, encodeWithAction);
                RustBuffer.ByValue uniffi_music_and_more_core_fn_func_devices_config_request = uniffiLib.uniffi_music_and_more_core_fn_func_devices_config_request(byValue, rustBuffer, status);
                // The status is checked with the error handler before the returned buffer is
                // lifted into an HttpRequest.
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                return (HttpRequest) MetadataConverter.INSTANCE.liftChecked(uniffi_music_and_more_core_fn_func_devices_config_request);
            case 1:
                // A null action throws NullPointerException at the getClass() check; only DISLIKE
                // maps to the text.
                ControlAction feedbackType = (ControlAction) obj;
                feedbackType.getClass();
                if (feedbackType == ControlAction.DISLIKE) {
                    return text;
                }
                return null;
            case 2:
                TrackInfo3 uniffiHandle = (TrackInfo3) obj;
                uniffiHandle.getClass();
                uniffiHandle.set(SemanticsProperties.paneTitle, text);
                return Unit.INSTANCE;
            case 3:
                TrackInfo3 uniffiHandle2 = (TrackInfo3) obj;
                uniffiHandle2.set(SemanticsProperties.contentDescription, CollectionsKt.listOf(text));
                // The role (5, an image) is set after the text is bound.
                uniffiHandle2.set(SemanticsProperties.role, new Role(5));
                return Unit.INSTANCE;
            case 5:
                TrackInfo3 uniffiHandle3 = (TrackInfo3) obj;
                uniffiHandle3.getClass();
                uniffiHandle3.set(SemanticsProperties.contentDescription, CollectionsKt.listOf(text));
                return Unit.INSTANCE;
            case 6:
                SessionSelector sessionSelector = (SessionSelector) obj;
                sessionSelector.getClass();
                Cleaner2 cleaner2 = sessionSelector.cleaner;
                AtomicLong atomicLong = sessionSelector.refCount;
                long j;
                // take a call reference unless the object is destroyed or the counter is saturated
                do {
                    // Example: a count of 1 becomes 2 when compareAndSet succeeds. If another
                    // thread changed the count in between, the loop reads the new value and tries
                    // again.
                    j = atomicLong.get();
                    if (j == 0) {
                        Assert.illegalState(SessionSelector.class.getSimpleName().concat(" object has already been destroyed"));
                        // A skipped call returns null rather than Unit, so callers can tell it
                        // did not run.
                        return null;
                    }
                    if (j == Long.MAX_VALUE) {
                        Assert.illegalState(SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                } while (!atomicLong.compareAndSet(j, j + 1));
                try {
                    // The native method receives a cloned handle and the text lowered by its
                    // string converter. Its status is checked before Unit is returned.
                    long cloneHandle = sessionSelector.cloneHandle();
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status2 = new UniffiRustCallStatus();
                    UniffiLib uniffiLib2 = UniffiLib.INSTANCE;
                    uniffiLib2.uniffi_music_and_more_core_fn_method_sessionselector_set_launched(cloneHandle, StringConverter3.INSTANCE.lower(text), status2);
                    CoreBindingsKt.checkCallStatus(handler, status2);
                    return Unit.INSTANCE;
                } finally {
                    // The reference taken above is released even when the call throws. If that
                    // release drops the count to 0, the cleaner runs here when one is set.
                    if (atomicLong.decrementAndGet() == 0 && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
            case 4:
                Integer num = (Integer) obj;
                // The integer's value is ignored; only the null check touches it.
                num.getClass();
                return text;
            // Kinds 5, 7 and the default all set the same single-element content description. Kind
            // 7 has no explicit null check, so a null argument fails at the set call itself.
            case 7:
                ((TrackInfo3) obj).set(SemanticsProperties.contentDescription, CollectionsKt.listOf(text));
                return Unit.INSTANCE;
            default:
                TrackInfo3 uniffiHandle4 = (TrackInfo3) obj;
                uniffiHandle4.getClass();
                uniffiHandle4.set(SemanticsProperties.contentDescription, CollectionsKt.listOf(text));
                return Unit.INSTANCE;
        }
    }
}
