/*
 * One Function1 object stands in for many unrelated callbacks. The constructor records a kind and
 * up to three captured objects, and invoke switches on that kind to decide how the captures and
 * the single argument are cast. The kinds cover view drawing, animation and scroll steps, focus
 * and navigation hooks, lifecycle and saveable registration, text range rewriting, layout
 * placement, and building HttpRequests through native core calls. The native cases share one
 * order: each argument is lowered into a RustBuffer, the call fills a fresh UniffiRustCallStatus,
 * CoreBindingsKt.checkCallStatus runs with CallErrorHandler, and only then is the result lifted
 * with MetadataConverter. Kind 23 builds a second instance of kind 24, which the default branch
 * handles.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TrackListConverter;
import com.amazon.audiohome.core.StringPairConverter2;
import com.amazon.audiohome.core.DetailedRecordConverter3;
import com.amazon.audiohome.core.NowPlayingFeed;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.RecordConverter3;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.MetadataConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke and is fixed by the constructor. Any value outside 0 to 23
     * falls to the default branch, which treats the captures as visibility state, painter and draw
     * parameters.
     */
    public final int kind;
    /**
     * The types of the captured objects depend on kind and are checked only by the casts in
     * invoke, so a mismatched kind fails with ClassCastException on the first call.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionDispatcher(MutableValue first, ArrayList second, List third, boolean flag) {
        this.kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ActionDispatcher(ScrollNode first, kotlinx.coroutines.CoroutineScope context, Job second, ScrollingScope third) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ActionDispatcher(FloatHolder first, ScrollScope second, FloatHolder third, Continuation continuation) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the element in third and the second holder in second, matching how case 0 reads them.
     */
    public ActionDispatcher(HostedViewHolder first, LayoutElement third, HostedViewHolder second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form used for all other kinds, and by case 23 to build kind 24. The caller must pass
     * the captures in the order the chosen case casts them.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ViewHolderBase holder = (HostedViewHolder) this.first;
                LayoutElement element = (LayoutElement) this.third;
                View view = (HostedViewHolder) this.second;
                CanvasOps hostCanvas = ((DrawingScope) obj).drawContext().getCanvasOps();
                // A GONE view is skipped entirely, including the isDrawing flag. Otherwise
                // isDrawing is true only around the draw, and it is reset even when the owner is
                // not a ComposeHostView and nothing is drawn.
                if (holder.view.getVisibility() != View.GONE) {
                    holder.isDrawing = true;
                    ElementOwner owner = element.owner;
                    ComposeHostView hostView = owner instanceof ComposeHostView ? (ComposeHostView) owner : null;
                    if (hostView != null) {
                        // The Compose canvas is unwrapped to an android.graphics.Canvas so the
                        // View can draw into it directly.
                        Canvas canvas = CanvasAccess.canvasOf(hostCanvas);
                        hostView.getAndroidViewsHandler$ui();
                        view.draw(canvas);
                    }
                    holder.isDrawing = false;
                }
                return unit;
            }
            case 1: {
                AnimatableState target = (AnimatableState) this.first;
                Scheduler stateHolder = (Scheduler) this.second;
                Ref.BooleanRef changed = (Ref.BooleanRef) this.third;
                TransitionState transition = (TransitionState) obj;
                // The animation's latest frame is copied into the target's state first, so the
                // bounds check below sees the current value.
                AnimationUtils.updateState(transition, target.animationState);
                IntStateRef value = transition.currentValue;
                Object coercedValue = target.coerceToBounds(value.getValue());
                // This runs only when coerceToBounds returns something not equal to the current
                // value. The coerced value is written to both states, the animation is finished
                // early, and changed is raised; it is never cleared here.
                if (!Intrinsics.areEqual(coercedValue, value.getValue())) {
                    target.animationState.valueState.setValue(coercedValue);
                    stateHolder.valueState.setValue(coercedValue);
                    transition.finish();
                    changed.element = true;
                }
                return unit;
            }
            case 2: {
                ScrollNode node = (ScrollNode) this.first;
                Job job = (Job) this.second;
                ScrollingScope scope = (ScrollingScope) this.third;
                float delta = (Float) obj;
                // The sign is -1 unless reverseDirection. It is applied before dispatch and again
                // to the result, so consumed and delta share a direction. Example: delta 10, not
                // reversed, is sent as -10, and if dispatch uses -4, consumed comes back as 4.
                float sign = node.reverseDirection ? 1.0F : -1.0F;
                ScrollLogic logic = node.scrollLogic;
                long offset = logic.reverseOffset(logic.deltaToOffset(sign * delta));
                ScrollLogic scopeLogic = scope.logic;
                float consumed = logic.offsetToFloat(logic.reverseOffset(scopeLogic.dispatchScroll(scopeLogic.scrollScope, offset, 1))) * sign;
                // Any shortfall cancels the job running the animation; with delta 10 and consumed
                // 4 the message ends (4.0 < 10.0). Equal or larger consumption lets the animation
                // continue.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")");
                    cancellationException.initCause(null);
                    job.cancel(cancellationException);
                }
                return unit;
            }
            case 3: {
                FloatHolder previous = (FloatHolder) this.first;
                ScrollScope handler = (ScrollScope) this.second;
                FloatHolder velocity = (FloatHolder) this.third;
                TransitionState transition = (TransitionState) obj;
                // Each frame scrolls only by the change since the previous frame; previous 100 and
                // current 130 give delta 30.
                float delta = ((Number) transition.currentValue.getValue()).floatValue() - previous.value;
                float consumed = handler.scrollBy(delta);
                // previous advances to the frame value even when the scroll fell short. velocity
                // is overwritten each frame with the animation's current velocity, so after finish
                // it holds the last one.
                previous.value = ((Number) transition.currentValue.getValue()).floatValue();
                velocity.value = ((Number) transition.type.fromVector.invoke(transition.animationSpec)).floatValue();
                // More than half a pixel left over ends the animation. Delta 30 with 29.2 consumed
                // finishes it; with 29.6 consumed it goes on.
                if (Math.abs(delta - consumed) > 0.5F) {
                    transition.finish();
                }
                return unit;
            }
            case 4: {
                PlaybackTarget target = (PlaybackTarget) this.first;
                String source = (String) this.second;
                String tag = (String) this.third;
                AuthCredentials context = (AuthCredentials) obj;
                StringConverter2 stringConverter = StringConverter2.INSTANCE;
                TripleStringConverter contextConverter = TripleStringConverter.INSTANCE;
                MetadataConverter requestConverter = MetadataConverter.INSTANCE;
                // request stays null when the target is neither subclass, after
                // Assert.noWhenBranchMatched.
                Object request = null;
                // A NowPlayingTarget sends its NowPlaying record with the request. An ItemTarget
                // sends only source, credentials and tag, and its itemId is not passed.
                if (target instanceof NowPlayingTarget) {
                    NowPlaying nowPlaying = ((NowPlayingTarget) target).nowPlaying;
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_devices_request(stringConverter.lower(source),
                            DetailedRecordConverter3.INSTANCE.lower(nowPlaying), contextConverter.lower(context), stringConverter.lower(tag), status);
                    CoreBindingsKt.checkCallStatus(handler, status);
                    request = (HttpRequest) requestConverter.lift(value);
                } else if (target instanceof ItemTarget) {
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_devices_for_item_request(stringConverter.lower(source),
                            contextConverter.lower(context), stringConverter.lower(tag), status);
                    CoreBindingsKt.checkCallStatus(handler, status);
                    request = (HttpRequest) requestConverter.lift(value);
                } else {
                    Assert.noWhenBranchMatched();
                }
                return request;
            }
            case 5: {
                PlaybackTarget target = (PlaybackTarget) this.first;
                ArrayList items = (ArrayList) this.second;
                AuthCredentials context = (AuthCredentials) obj;
                StringConverter2 stringConverter = StringConverter2.INSTANCE;
                TripleStringConverter contextConverter = TripleStringConverter.INSTANCE;
                MetadataConverter requestConverter = MetadataConverter.INSTANCE;
                TrackListConverter listConverter = TrackListConverter.INSTANCE;
                Object request = null;
                // Both branches lower the same item list. The NowPlaying branch asks to move many
                // items, and the ItemTarget branch asks to play the items on the target's itemId.
                if (target instanceof NowPlayingTarget) {
                    NowPlaying nowPlaying = ((NowPlayingTarget) target).nowPlaying;
                    // The locale tag is read on each call, not captured.
                    String tag = DcpHttpClient.Companion.currentLocaleTag();
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    // The four buffers are built before the call in the native function's argument
                    // order: items, nowPlaying, credentials, tag.
                    RustBuffer.ByValue itemsBuffer = listConverter.lower(items);
                    RustBuffer.ByValue nowPlayingBuffer = DetailedRecordConverter3.INSTANCE.lower(nowPlaying);
                    RustBuffer.ByValue contextBuffer = contextConverter.lower(context);
                    // The tag is encoded by hand rather than through stringConverter. The UTF-8
                    // encoder uses CodingErrorAction.REPORT, so bad input is reported as an error
                    // instead of being replaced; a buffer of exactly buffer.limit() bytes is then
                    // allocated and filled.
                    ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, tag);
                    RustBuffer.ByValue tagBuffer = RustBufferAllocator.allocRustBuffer(buffer.limit());
                    UniffiHelpers.copyBufferInto(tagBuffer, buffer);
                    RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_move_to_many_request(itemsBuffer,
                            nowPlayingBuffer, contextBuffer, tagBuffer, status);
                    CoreBindingsKt.checkCallStatus(handler, status);
                    request = (HttpRequest) requestConverter.lift(value);
                } else if (target instanceof ItemTarget) {
                    String itemId = ((ItemTarget) target).itemId;
                    String tag = DcpHttpClient.Companion.currentLocaleTag();
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_play_item_on_request(listConverter.lower(items),
                            stringConverter.lower(itemId), contextConverter.lower(context), stringConverter.lower(tag), status);
                    CoreBindingsKt.checkCallStatus(handler, status);
                    request = (HttpRequest) requestConverter.lift(value);
                } else {
                    Assert.noWhenBranchMatched();
                }
                return request;
            }
            case 6: {
                FocusTargetNode start = (FocusTargetNode) this.first;
                FocusOwner tree = (FocusOwner) this.second;
                Function1 callback = (Function1) this.third;
                FocusTargetNode candidate = (FocusTargetNode) obj;
                boolean result = false;
                // The start node never counts as a match and yields false. Reaching the root is an
                // assertion failure that returns null, and every other node is decided by the
                // callback.
                if (!Intrinsics.areEqual(candidate, start)) {
                    if (Intrinsics.areEqual(candidate, tree.rootTarget)) {
                        Assert.fail("Focus search landed at the root.");
                        return null;
                    }
                    result = (Boolean) callback.invoke(candidate);
                }
                return result;
            }
            case 7: {
                PixelRect position = (PixelRect) this.first;
                PixelRect origin = (PixelRect) this.second;
                IntStateRef row = (IntStateRef) this.third;
                // The row goes in the high 32 bits and the difference of the tops in the low 32. Row 3
                // and difference 5 give (3 << 32) | 5 = 12884901893; a difference of -1 fills the
                // low word with 0xFFFFFFFF.
                long j = ((long) ((Number) row.getValue()).intValue() << 32) | ((position.top - origin.top) & 0xffffffffL);
                return new PackedOffset(j);
            }
            case 8: {
                RecordData person = (RecordData) this.first;
                String sectionId = (String) this.third;
                AuthCredentials context = (AuthCredentials) obj;
                // The section id goes through StringConverter3 while the tag is hand-encoded as in
                // case 5. The native arguments run record, credentials, tag, section id.
                String tag = DcpHttpClient.Companion.currentLocaleTag();
                CallErrorHandler handler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib lib = UniffiLib.INSTANCE;
                RustBuffer.ByValue personBuffer = RecordConverter3.INSTANCE.lower(person);
                RustBuffer.ByValue contextBuffer = TripleStringConverter.INSTANCE.lower(context);
                ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, tag);
                RustBuffer.ByValue tagBuffer = RustBufferAllocator.allocRustBuffer(buffer.limit());
                UniffiHelpers.copyBufferInto(tagBuffer, buffer);
                RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_section_request_for_person(personBuffer,
                        contextBuffer, tagBuffer, StringConverter3.INSTANCE.lower(sectionId), status);
                CoreBindingsKt.checkCallStatus(handler, status);
                return (HttpRequest) MetadataConverter.INSTANCE.lift(value);
            }
            case 9: {
                IntStateRef invalidation = (MutableValue) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                List arrayList2 = (List) this.third;
                PlacementContext placement = (PlacementContext) obj;
                // inProgress brackets the whole placement. Every step in the first list is
                // applied, in list order, before any step in the second.
                placement.inProgress = true;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((PlacementStep) arrayList.get(i2)).applyTo(placement);
                }
                int size2 = arrayList2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((PlacementStep) arrayList2.get(i3)).applyTo(placement);
                }
                placement.inProgress = false;
                invalidation.getValue();
                return unit;
            }
            case 10: {
                LifecycleOwner source = (LifecycleOwner) this.first;
                LifecycleStartStopEffectScope target = (LifecycleStartStopEffectScope) this.second;
                Function1 callback = (Function1) this.third;
                // A fresh holder and observer are made on each call, and the observer joins the
                // owner's lifecycle at once. The same owner, observer and holder are handed to
                // DisposableAction kind 1.
                ObjectHolder holder = new ObjectHolder();
                EventForwarder forwarder = new EventForwarder(target, holder, callback);
                source.getLifecycle().addObserver(forwarder);
                return new DisposableAction(source, forwarder, holder, 1);
            }
            case 11: {
                Set keys = (Set) this.first;
                MutableScatterMap scopeMap = (MutableScatterMap) this.second;
                ObjectHolder collected = (ObjectHolder) this.third;
                // Only keys in the set are looked up, and a key with no entry adds nothing. A map
                // value is either one RestartScope or a MutableScatterSet of them.
                if (keys.contains(obj)) {
                    Object scopes = scopeMap.get(obj);
                    if (scopes != null) {
                        if (scopes instanceof MutableScatterSet) {
                            MutableScatterSet packedSet = (MutableScatterSet) scopes;
                            Object[] objArr = packedSet.elements;
                            long[] jArr = packedSet.metadata;
                            // length is the index of the last metadata word scanned.
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i4 = 0;
                                // Each metadata byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long j2 = jArr[i4];
                                    if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Every word covers 8 slots except the last one scanned,
                                        // which covers 7. For i4 below length, ~(i4 - length) is
                                        // non-negative and the shift gives 0; at i4 == length it
                                        // is -1 and the shift gives 1.
                                        int i5 = 8 - (~(i4 - length) >>> 31);
                                        for (int i6 = 0; i6 < i5; i6++) {
                                            if ((0xffL & j2) < 128L) {
                                                // The slot index is the word index times 8 plus the
                                                // byte position; for example, word 2 byte 3 is slot
                                                // 19.
                                                RestartScope entry = (RestartScope) objArr[(i4 << 3) + i6];
                                                Object list = collected.value;
                                                // The list is made only on the first match, so
                                                // collected.value stays null when nothing matched,
                                                // and later calls append to the same list.
                                                if (list == null) {
                                                    list = new ArrayList<>();
                                                    collected.value = list;
                                                }
                                                ((List) list).add(entry);
                                            }
                                            j2 >>= 8;
                                        }
                                        // A short count means the last word was just scanned, so
                                        // the scan ends.
                                        if (i5 != 8) {
                                            return unit;
                                        }
                                    }
                                    if (i4 == length) {
                                        return unit;
                                    }
                                    i4++;
                                }
                            }
                        } else {
                            RestartScope entry = (RestartScope) scopes;
                            Object list = collected.value;
                            if (list == null) {
                                list = new ArrayList<>();
                                collected.value = list;
                            }
                            ((List) list).add(entry);
                        }
                    }
                }
                return unit;
            }
            case 12: {
                NavigationStateEntry state = (NavigationStateEntry) this.first;
                BackCallback handler = (BackCallback) this.second;
                BackDispatcher dispatcher = (BackDispatcher) this.third;
                // A state may hold one handler, and a second registration throws
                // IllegalArgumentException before anything changes. On success the handler is set
                // on the state before it is added to the dispatcher, and Disposable kind 4 keeps
                // both.
                if (state.handler != null) {
                    throw new IllegalArgumentException(("NavigationEventState '" + state + "' is already registered with a NavigationEventHandler '" + handler + "'.").toString());
                }
                state.handler = handler;
                dispatcher.addCallback(handler);
                return new Disposable(4, handler, state);
            }
            case 13: {
                PageLink source = (PageLink) this.first;
                String tag = (String) this.third;
                AuthCredentials context = (AuthCredentials) obj;
                // The first response's body is passed to the native call as a plain string
                // alongside the source.
                String str3 = (String) this.second;
                StringConverter2 stringConverter = StringConverter2.INSTANCE;
                CallErrorHandler handler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The source link is lowered as a string pair, and the others as plain strings, in
                // the order source, body, credentials, tag.
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_media_list_request(StringPairConverter2.INSTANCE.lower(source),
                        stringConverter.lower(str3), TripleStringConverter.INSTANCE.lower(context), stringConverter.lower(tag), status);
                CoreBindingsKt.checkCallStatus(handler, status);
                return (HttpRequest) MetadataConverter.INSTANCE.lift(value);
            }
            case 14: {
                // The section request case 8 makes in place, through the core's wrapper.
                RecordData section = (RecordData) this.first;
                String tab = (String) this.third;
                AuthCredentials context = (AuthCredentials) obj;
                return CoreBindingsKt.sectionRequestForPerson(section, context, DcpHttpClient.Companion.currentLocaleTag(), tab);
            }
            case 15: {
                TileItem item = (TileItem) this.first;
                TileLaunchController controller = (TileLaunchController) this.second;
                PendingLaunch launch = (PendingLaunch) this.third;
                Exception error = (Exception) obj;
                // The failure is logged first, then reported to the native feed, then to the
                // controller.
                Log.w("MainActivity", "play request for " + item.describe() + " failed: " + ThrowableText.describe(error));
                NowPlayingFeed feed = controller.appStore.feedHandle;
                Cleaner2 cleaner = feed.cleanable;
                AtomicLong callCounter = feed.callCounter;
                long count;
                // Holds a call reference on the native object for the duration of the call.
                do {
                    // A counter of 0 means the feed is already destroyed, and Long.MAX_VALUE would
                    // overflow; both fail and return null without touching the native object.
                    // Otherwise the value rises by one only if no other thread changed it, and the
                    // loop retries if one did.
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(NowPlayingFeed.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(NowPlayingFeed.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, 1L + count));
                try {
                    long handle = feed.cloneHandle();
                    CallErrorHandler handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_launch_failed(handle, status);
                    CoreBindingsKt.checkCallStatus(handler, status);
                } finally {
                    // The reference is dropped even if the native call fails. If this brings the
                    // counter to 0 and a cleaner is set, the cleaner runs here.
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // Only the launch still pending on the controller is marked failed. A failure for
                // a launch that has since been replaced leaves the controller as it is.
                if (controller.pendingLaunch == launch) {
                    launch.requestFailed = true;
                    controller.handleLaunchStep();
                }
                return unit;
            }
            case 16: {
                FocusCoordinator coordinator = (FocusCoordinator) this.first;
                MutableValue focused = (MutableValue) this.second;
                MutableValue pending = (MutableValue) this.third;
                FocusState focusState = (FocusState) obj;
                // focused mirrors every focus event. On losing focus with a pending value, pending
                // is cleared before the callback runs, so a second loss event does not run the
                // callback again.
                focused.setValue(focusState.isFocused());
                if (!focusState.isFocused() && (Boolean) pending.getValue() != null) {
                    pending.setValue(null);
                    coordinator.callback.run();
                }
                return unit;
            }
            case 17: {
                FocusGroup group = (FocusGroup) this.first;
                String key = ((FocusItem) this.second).key;
                KeyPair keys = (KeyPair) this.third;
                FocusRules rules = (FocusRules) obj;
                // Every item gets the default requester, and enter rules are set only when a group
                // is given.
                FocusRequester shape = FocusRequester.Companion.getDefault();
                rules.setDefault(shape);
                if (group != null) {
                    FocusRequester enter;
                    // While restoring, the saved entry is used only if valid. Otherwise the
                    // group's current entry is taken as it is; the fallback is asked only when
                    // there is none and is used only if valid. Anything else cancels entry.
                    if (group.restoring) {
                        FocusEntry saved = group.saved;
                        enter = saved.isValid() ? saved.target : FocusRequester.Companion.getCancel();
                    } else {
                        FocusEntry found = null;
                        FocusEntry current = group.current();
                        if (current == null) {
                            EntrySupplier fallback = group.fallback;
                            if (fallback != null) {
                                current = (FocusEntry) fallback.get();
                                if (current != null && current.isValid()) {
                                    found = current;
                                }
                            }
                        } else {
                            found = current;
                        }
                        enter = found != null ? found.target : FocusRequester.Companion.getCancel();
                    }
                    rules.setEnter(enter);
                }
                // An item can be both first and last. The last item exits to the group's most
                // recent history entry, or to the default requester when that is null or there is
                // no group.
                if (key.equals(keys.first)) {
                    rules.setFirst(shape);
                }
                if (key.equals(keys.second)) {
                    if (group != null) {
                        FocusRequester last = group.history.last();
                        if (last != null) {
                            shape = last;
                        }
                    }
                    rules.setLast(shape);
                }
                return unit;
            }
            case 18: {
                SaveableRegistry registry = (SaveableRegistry) this.first;
                SaveableEntry entry = (SaveableEntry) this.third;
                MutableScatterMap active = registry.active;
                Object result = null;
                // The capture in second is the key. A new key leaves pending, joins active and
                // gets a DisposableAction kind 3. A key already active fails the assertion,
                // returns null and leaves both maps unchanged.
                if (!active.contains(this.second)) {
                    registry.pending.remove(this.second);
                    active.put(this.second, entry);
                    result = new DisposableAction(registry, this.second, entry, 3);
                } else {
                    Assert.failWith("Key ", this.second, " was used multiple times ");
                }
                return result;
            }
            case 19: {
                Ref.BooleanRef matched = (Ref.BooleanRef) this.first;
                AnnotatedString.Range target = (AnnotatedString.Range) this.second;
                ColorRef style = (ColorRef) this.third;
                AnnotatedString.Range range = (AnnotatedString.Range) obj;
                AnnotatedString.Range result;
                // matched tells whether the previous range equalled the target, so only the range
                // right after it can be replaced, and only if it is a ColorRef with the same
                // bounds. Example: a target at (2,5) followed by a ColorRef at (2,5) gives style,
                // or a default ColorRef when style is null.
                if (matched.element) {
                    Object value = range.getItem();
                    int end = range.getEnd();
                    int start = range.getStart();
                    if (value instanceof ColorRef && start == target.getStart() && end == target.getEnd()) {
                        ColorRef replacement = style == null
                                ? new ColorRef(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : style;
                        result = new AnnotatedString.Range(replacement, start, end);
                    } else {
                        result = range;
                    }
                } else {
                    result = range;
                }
                // matched is updated after the decision, so it governs the next range, not this
                // one.
                matched.element = target.equals(range);
                return result;
            }
            case 20: {
                MeasuredPlaceable item = (MeasuredPlaceable) this.first;
                MeasuredBox box = (MeasuredBox) this.second;
                LongValue bounds = (LongValue) this.third;
                PlacementScope placementScope = (PlacementScope) obj;
                // x moves left by box.shift, and y centres the item vertically; a max height of
                // 100 and a height of 40 give 30.
                placementScope.placeAt(item, -box.shift, (Constraints.maxHeight(bounds.value) - box.height) / 2, 0.0F);
                return unit;
            }
            case 21: {
                Factories component = (Factories) this.first;
                ActionDispatcher2 session = (ActionDispatcher2) this.second;
                MainActivity activity = (MainActivity) this.third;
                // Each call builds a new PlaybackService. Its constructor arguments are positional
                // and must stay in the order shown.
                ProviderLogosStore logos = (ProviderLogosStore) component.providerLogos.get();
                NowPlayingFeedController player = (NowPlayingFeedController) component.nowPlayingFeed.get();
                LazyHolder devices = component.mediaSessionTracker;
                SurfaceController recents = component.surfaceController;
                DcpHttpClient clientInfo = (DcpHttpClient) component.httpClient.get();
                PlaybackDependency componentScope = new PlaybackDependency(component);
                TileLaunchController controller = (TileLaunchController) component.tileLaunchController.get();
                Context context = component.context;
                File filesDir = context.getFilesDir();
                ResumeBarFile resumeFile = new ResumeBarFile();
                // Resume state is kept under a fixed name in the app's private files directory.
                resumeFile.file = new File(filesDir, "mini-player-resume.json");
                MutableStateFlow settings = ((SettingsRepository) component.settingsRepository.get()).state;
                ConfigPayload contextTask = new ConfigPayload(context, 22);
                // A reference to ProviderLogosStore.current, bound to the logos store read above.
                EntitlementLookup currentLogos = new EntitlementLookup(0, logos, ProviderLogosStore.class, "current", "current()Lcom/amazon/audiohome/core/ProviderLogos;",
                        0, 6);
                AppScope scope = component.newScope();
                Scope tracker = component.nowPlayingRegistry;
                // The art sizes the model asks for come from the activity's text measurer.
                ArtWant activityScope = ColorUtils.artWantFor(CarouselMath.createScope(activity).textMeasurer);
                return new PlaybackService(player, devices, recents, clientInfo, componentScope, controller, resumeFile, settings,
                        contextTask, currentLogos, session, scope, tracker, activityScope);
            }
            case 22: {
                GridSpec source = (GridSpec) this.first;
                Size2 size = (Size2) this.second;
                DisplayLayout options = (DisplayLayout) this.third;
                // The argument is the Integer passed to railAmlShown beside the captured grid,
                // size and layout.
                return CoreBindingsKt.railAmlShown(source, size, (Integer) obj, options);
            }
            case 23: {
                DrawSource source = (DrawSource) this.first;
                MutableValue visible = (MutableValue) this.second;
                DrawParams params = (DrawParams) this.third;
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                // A new LayerPainter is made each time this runs. The draw block is a kind 24
                // instance capturing the visibility state, that painter and the params.
                LayerPainter painter = new LayerPainter(source, true);
                return cacheScope.draw(new ActionDispatcher(visible, painter, params, 24));
            }
            default: {
                IntStateRef visible = (MutableValue) this.first;
                LayerPainter painter = (LayerPainter) this.second;
                DrawParams params = (DrawParams) this.third;
                ContentDrawer drawScope = (ContentDrawer) obj;
                // Content is drawn first and the painter draws on top of it, only while visible
                // reads true. The state is read on every draw.
                drawScope.drawContent();
                if ((Boolean) visible.getValue()) {
                    painter.paint(drawScope, params);
                }
                return unit;
            }
        }
    }
}
