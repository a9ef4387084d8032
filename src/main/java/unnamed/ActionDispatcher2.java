/*
 * Runs one of many zero-argument actions behind a single Function0 type. The opcode given at
 * construction picks a branch in invoke(), and that branch casts the bound receiver to its own
 * type and acts on it. Most branches return Unit. Some return a value instead: a content-capture
 * session wrapper, a locale tag, a finishing flag, a back-press boolean, a timestamp or a
 * flattened item list. Branch 15 and the default branch call into native bindings. Each holds the
 * handle's atomic call counter up for the length of the call, so cleanup runs only when the count
 * drops back to zero.
 */
package unnamed;

import kotlinx.coroutines.Job;
import androidx.collection.MutableScatterSet;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.core.view.contentcapture.ContentCaptureSessionCompat;
import kotlin.collections.CollectionsKt;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NpExtensionViewHandle;
import com.amazon.audiohome.core.NpTransportHandle;
import com.amazon.audiohome.core.PositionModel;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ActionDispatcher2 extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch of invoke(): opcodes 0 to 28 have their own case, and every other value
     * runs the default branch.
     */
    public final int opcode;

    /**
     * The receiver handed to FunctionReferenceImpl is what invoke() later reads as this.receiver
     * and casts per opcode.
     */
    public ActionDispatcher2(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        CallErrorHandler handler = CallErrorHandler.INSTANCE;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;

        switch (opcode) {
            // Returns null below API 29, or when the view has no content-capture session;
            // otherwise it returns the compat wrapper for that session.
            case 0: {
                View view = (View) receiver;

                int sdk = Build.VERSION.SDK_INT;
                // On API 30 and up, content-capture importance is set on the view before any
                // session is looked up.
                if (sdk >= 30) {
                    ViewCompatApi30.setImportantForContentCaptureCompat(view);
                }

                if (sdk >= 29) {
                    ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                    if (contentCaptureSession != null) {
                        result = ContentCaptureSessionCompat.toContentCaptureSessionCompat(contentCaptureSession, view);
                    }
                }
                return result;
            }

            case 1: {
                DcpHttpClient client = (DcpHttpClient) receiver;
                // The getClass() call throws NullPointerException on a null receiver, before the
                // static locale lookup runs.
                client.getClass();
                return DcpHttpClient.currentLocaleTag();
            }

            case 2: {
                ServiceHost host = (ServiceHost) receiver;

                ScreenStateHolder scr = (ScreenStateHolder) host.screenStateLazy.getValue();
                // The audio item id of the last now-playing item is read before the screen check,
                // so any posted action carries it, or null when nothing is playing.
                NowPlaying np = (NowPlaying) ((NowPlayingFeedController) host.playerStateProvider.get()).lastItem.getValue();

                if (np != null) {
                    result = np.audioItemId;
                }

                // Only a screen state that is not yet ready gets the TaggedAction; the switch to
                // NOW_PLAYING below happens either way.
                if (!scr.ready) {
                    scr.events.post(new TaggedAction(3, scr, result));
                }

                host.getLibrary().setScreen(ScreenMode.NOW_PLAYING);
                return unit;
            }

            case 3:
                // The boolean result is boxed to satisfy Function0.
                return ((Activity) receiver).isFinishing();

            case 4: {
                HomeScreenViewModel vm = ((ItemActions) receiver).viewModel;

                // Nothing is dispatched while the rail config has refresh turned off.
                if (vm.getRailConfig().getRefreshEnabled()) {
                    vm.dispatchAction(new BrowseLoader(vm, 4));
                }
                return unit;
            }

            case 5: {
                MediaPlayerController controller = (MediaPlayerController) receiver;

                androidx.media3.exoplayer.ExoPlayer player = controller.player;
                // With no player nothing happens at all: no log, no state change and no listener
                // call.
                if (player != null) {
                    Log.e("EmpPlayer",
                            "no progress for too long (" + (controller.hasPlayed ? "stalled" : "never started")
                            + "): stopping at " + player.getCurrentPosition() + " ms");

                    // The player is stopped and pending retries are cancelled before the failure
                    // is recorded, and the listener hears ERROR last, once failed is already true.
                    player.stop();
                    controller.cancelRetry();
                    controller.retryScheduler.attempts = 0L;
                    controller.failed = true;
                    controller.listener.invoke(EnumValue.ERROR);
                }
                return unit;
            }

            case 6: {
                MediaSessionCompat session = ((MediaSessionBridge) receiver).playbackHolder;

                if (!TextUtils.isEmpty("com.amazon.audiohome.SKIP_FAILED")) {
                    // The session event is sent with no extras bundle.
                    session.sendSessionEvent("com.amazon.audiohome.SKIP_FAILED", null);
                    result = unit;
                } else {
                    Assert.fail("event cannot be null or empty");
                }
                return result;
            }

            case 7: {
                PlaybackController controller = (PlaybackController) receiver;
                controller.getClass();
                Log.i("AudioHomeEmp", "onPause");

                // The order matters: telemetry records PAUSE first, then the player config pauses,
                // then the session cache's active flag is cleared through setAlexaActive with a
                // gate function.
                controller.telemetry.invoke(TransportAction.PAUSE);
                controller.config.pause();

                PlaybackController2 sessionCache = controller.sessionCache;
                sessionCache.getClass();
                sessionCache.setAlexaActive(false, new EmpDialogGateFunction(sessionCache, true, 0));
                return unit;
            }

            case 8: {
                FocusInvalidation invalidation = (FocusInvalidation) receiver;
                // Only the focused target is looked up in oldSet. newSet holds the event nodes
                // still to be notified, and every element is cast to FocusEventNode.
                MutableScatterSet oldSet = invalidation.oldSet;
                MutableScatterSet newSet = invalidation.newSet;
                FocusOwner owner = invalidation.owner;

                FocusTargetNode focused = owner.getFocusedTarget();
                FocusState inactive = FocusState.Inactive;

                // With no focused target, every event node in newSet is told it is Inactive.
                if (focused == null) {
                    // visit every occupied slot of the set, eight slots per metadata group
                    Object[] values = newSet.elements;
                    long[] metadata = newSet.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Groups whose eight metadata bytes all have the high bit set hold no
                            // occupied slot and are skipped; in the loop below, a byte below 128
                            // marks an occupied slot.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // The count is 8 for every group before the last and 7 for the
                                // last one. For example, when group equals lastGroup, ~0 >>> 31 is
                                // 1, so 8 - 1 = 7.
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) values[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    // The shift brings the next slot's metadata byte into the low
                                    // 8 bits.
                                    slots >>= 8;
                                }
                                // A count below 8 only occurs on the last group, so the scan ends
                                // there.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (focused.isAttached) {
                    // A focused target that is also in oldSet has its focus state reset before
                    // that state is read as origin.
                    if (oldSet.contains(focused)) {
                        focused.resetFocusState();
                    }

                    FocusState origin = focused.getFocusState();

                    // This only logs a warning; the walk below still runs.
                    if (!focused.head.isAttached) {
                        DebugLogger.warn("visitAncestors called on an unattached node");
                    }

                    LayoutNode mask = focused.head;
                    LayoutTreeNode parentTrack = owner.layoutNodeOf(focused);

                    // The track counter goes up at each node carrying bit 0x400 on the way
                    // outward. Event nodes receive origin until a second such node has been met,
                    // and ActiveParent from then on. For example, the node that sets track to 2
                    // already gets ActiveParent.
                    int track = 0;
                    while (parentTrack != null) {
                        // A layout node's own chain is scanned only when its combined node kinds
                        // include a 0x1400 bit; otherwise the walk goes straight on to the parent.
                        if ((parentTrack.nodeKinds() & 0x1400) != 0) {
                            for (; mask != null; mask = parentTrack.nodeBefore(mask)) {
                                int selectedNodeMask = mask.kindMask;

                                if ((selectedNodeMask & 0x1400) != 0) {
                                    if ((selectedNodeMask & 0x400) != 0) {
                                        track++;
                                    }

                                    if (mask instanceof FocusEventNode && newSet.contains(mask)) {
                                        if (track <= 1) {
                                            ((FocusEventNode) mask).onFocusEvent(origin);
                                        } else {
                                            ((FocusEventNode) mask).onFocusEvent(FocusState.ActiveParent);
                                        }

                                        // Removing a notified node from newSet keeps the later
                                        // sweep from also sending it Inactive.
                                        newSet.remove(mask);
                                    }
                                }
                            }
                        }

                        // The walk continues from the innermost node of the parent layout node. With
                        // no parent the walk ends; a parent without nodes is passed over.
                        parentTrack = parentTrack.parent;
                        if (parentTrack != null) {
                            LayoutNode chain = parentTrack.lastNode();
                            if (chain != null) {
                                mask = chain;
                                continue;
                            }
                        }

                        mask = null;
                    }

                    // visit every remaining occupied slot of the set
                    Object[] targetsRaw = newSet.elements;
                    // Whatever is still in newSet was not reached on the ancestor walk, so each of
                    // these nodes is told Inactive.
                    long[] metadata = newSet.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int indexInt = 0;
                        while (true) {
                            long c = metadata[indexInt];
                            if ((~c << 7 & c & 0x8080808080808080L) != -9187201950435737472L) {
                                int k = 8 - (~(indexInt - lastGroup) >>> 31);
                                for (int jInt = 0; jInt < k; jInt++) {
                                    if ((c & 0xffL) < 128L) {
                                        ((FocusEventNode) targetsRaw[(indexInt << 3) + jInt]).onFocusEvent(inactive);
                                    }
                                    c >>= 8;
                                }
                                if (k != 8) {
                                    break;
                                }
                            }
                            if (indexInt == lastGroup) {
                                break;
                            }
                            indexInt++;
                        }
                    }
                }

                // The owner is invalidated when no focused target remains or when the root target
                // has become Inactive.
                if (owner.getFocusedTarget() == null || owner.rootTarget.getFocusState() == inactive) {
                    owner.invalidate();
                }

                // Both sets are emptied and dirty is cleared, so the next invalidation starts from
                // an empty record.
                oldSet.clear();
                newSet.clear();

                invalidation.dirty = false;
                return unit;
            }

            case 9:
                // Whatever request(7) returns is passed back unchanged.
                return ((SourceHolder) receiver).delegate.request(7);

            case 10:
                ((RequestContext) receiver).close();
                return unit;

            case 11:
                ((RequestContext) receiver).close();
                return unit;

            case 12:
                ((FocusNavigator) receiver).hasPendingSelection = true;
                return unit;

            case 13:
                ((RequestContext) receiver).retry();
                return unit;

            case 14:
                ((RequestContext) receiver).retry();
                return unit;

            case 15: {
                NowPlayingViewModel controller = (NowPlayingViewModel) receiver;
                int consumed = 0;

                // The back press goes to the native extension view only when there is no current
                // state; otherwise the UI playback state is cleared and the press counts as
                // consumed.
                if (controller.getCurrentState() == null) {
                    NpExtensionViewHandle view = controller.extensionView;
                    Cleaner2 cleaner = view.cleaner;
                    AtomicLong counter = view.callCount;

                    long now;
                    do {
                        now = counter.get();
                        // A count of zero means the handle is already destroyed, and
                        // Long.MAX_VALUE would overflow on increment; both cases report and, if
                        // the report returns, yield null.
                        if (now == 0L) {
                            Assert.report(NpExtensionViewHandle.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return result;
                        }
                        if (now == Long.MAX_VALUE) {
                            Assert.report(NpExtensionViewHandle.class.getSimpleName()
                                    .concat(" call counter would overflow"));
                            return result;
                        }
                    } while (!counter.compareAndSet(now, now + 1L));

                    byte handled;
                    try {
                        long handleVal = view.cloneHandle();
                        UniffiRustCallStatus call = new UniffiRustCallStatus();
                        handled = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npextensionview_back(handleVal,
                                call);
                        CoreBindingsKt.checkCallStatus(handler, call);
                    } finally {
                        // The finally block drops the count even when checkCallStatus throws, and
                        // the cleaner runs only for the call that brings the count to zero.
                        if (counter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }

                    // A nonzero byte from the native back call means it was handled: the state is
                    // refreshed and true is returned, while zero returns false.
                    if (handled != 0) {
                        controller.refreshState();
                        consumed = 1;
                    }
                } else {
                    controller.setUiPlaybackState(null);
                    consumed = 1;
                }
                result = consumed != 0;
                return result;
            }

            case 16:
                ((RequestContext) receiver).expand();
                return unit;

            case 17:
                ((RequestContext) receiver).upsellTap();
                return unit;

            case 18: {
                ((NowPlayingFeedController) receiver).getClass();

                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime is a monotonic clock measured since boot, so the stamp does not
                // move when the wall clock changes.
                return new Timestamp(now);
            }

            case 19: {
                NowPlayingViewModel ref = (NowPlayingViewModel) receiver;

                NowPlaying current = (NowPlaying) ref.controller.lastItem.getValue();
                // With no last item, neither the shuffle tap, the session message nor the queue
                // update happens.
                if (current != null) {
                    MediaSessionTracker handle = ref.eventBus;
                    boolean usecacheState = ref.transport.tapShuffle(current,
                            SystemClock.elapsedRealtime());
                    handle.getClass();
                    handle.send(new MediaSessionAction(4, usecacheState));

                    NowPlayingViewModel.updateQueue(ref, null, null, false, 7);
                }
                return unit;
            }

            case 20:
                ((NowPlayingViewModel) receiver).setUiPlaybackState(null);
                return unit;

            case 21:
                ((RequestContext) receiver).retry();
                return unit;

            case 22:
                ((RequestContext) receiver).start();
                return unit;

            case 23:
                ((RequestContext) receiver).retry();
                return unit;

            case 24:
                ((RequestContext) receiver).pause();
                return unit;

            case 25:
                ((RequestContext) receiver).stop();
                return unit;

            case 26:
                ((RequestContext) receiver).cancel();
                return unit;

            case 27:
                ((Activity) receiver).reportFullyDrawn();
                return unit;

            case 28: {
                HomeScreenViewModel vm = (HomeScreenViewModel) receiver;
                HomePage page = vm.currentSelection;
                // The shared empty list is both the result when there is no current page and the
                // fallback for a tab that has no rails entry.
                Iterable rails = CollectionsKt.emptyList();
                if (page != null) {
                    ArrayList sections = page.sections;
                    ArrayList visible = new ArrayList<>();
                    int size = sections.size();
                    int index = 0;
                    // Only sections marked visible are kept, in their original order.
                    while (index < size) {
                        Object next = sections.get(index);
                        index++;
                        if (((TabSection) next).visible) {
                            visible.add(next);
                        }
                    }

                    ArrayList converted = new ArrayList<>();
                    int visibleCount = visible.size();
                    int position = 0;
                    while (position < visibleCount) {
                        Object next = visible.get(position);
                        position++;
                        TabSection section = (TabSection) next;

                        Iterable entries = (List) vm.getRailsByTab().get(section.tabId);
                        if (entries == null) {
                            entries = rails;
                        }

                        ArrayList flat = new ArrayList<>();
                        // The items of every rail in the tab are concatenated, and then appended
                        // after those of the earlier visible tabs. For example, tabs with rails
                        // [[a,b],[c]] and [[d]] yield [a,b,c,d].
                        for (RailEntry row : (Iterable<RailEntry>) entries) {
                            CollectionUtils3.addAllTo(flat, row.items);
                        }
                        CollectionUtils3.addAllTo(converted, flat);
                    }
                    rails = converted;
                }
                return rails;
            }

            default: {
                NowPlayingViewModel controller = (NowPlayingViewModel) receiver;
                PositionModel model = controller.positionModel;

                // This uses the same call-counter guard as branch 15, here around the native
                // skip-failed call on the position model.
                Cleaner2 cleaner = model.cleanable;
                AtomicLong counter = model.callCount;

                long now;
                do {
                    now = counter.get();
                    if (now == 0L) {
                        Assert.report(PositionModel.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return result;
                    }
                    if (now == Long.MAX_VALUE) {
                        Assert.report(PositionModel.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return result;
                    }
                } while (!counter.compareAndSet(now, now + 1L));

                try {
                    long handleVal = model.cloneHandle();
                    UniffiRustCallStatus call = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_positionmodel_skip_failed(handleVal, call);
                    CoreBindingsKt.checkCallStatus(handler, call);
                } finally {
                    if (counter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }

                // Any pending skip job is cancelled after the native call, and the state is
                // refreshed before the lyrics state changes.
                Job sleepTimerJob = controller.skipJob;
                if (sleepTimerJob != null) {
                    sleepTimerJob.cancel(null);
                }
                controller.refreshState();

                // The prefix increment stores the new value and passes it on; for example, a
                // lastSeekTimeMs of 4 becomes 5, and MoveFailed gets 5.
                controller.setLyricsState(new MoveFailed(controller.lastSeekTimeMs += 1L));
                result = unit;
                return result;
            }
        }
    }
}
