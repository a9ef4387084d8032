/*
 * Multi-purpose Function0 whose caseId picks one of nine actions on four captured arguments. The
 * actions cover cache writes, choosing a focus target in a lazy list, running movable content
 * under swapped composer state, resetting an animation range, app-open reporting, setting track
 * list state, showing the keyboard, and building telemetry. Case 7 creates a case-8 instance that
 * shares its three lazies, so the metrics client, schemas and record are built once and reused.
 * Each case casts its arguments to the types it needs, so the caller must pass them in that order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Result;
import androidx.collection.IntIntMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import android.app.Application;
import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.ConfigConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NullableConfigConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class SwitchRunnable implements Function0 {
    public final Object arg4;
    public final int caseId;
    public final Object arg2;
    public final Object arg3;
    public final Object arg1;

    public SwitchRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int caseId) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override // unnamed.CoreLoadable
    public final Object invoke() {
        int defaultValue = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                PayloadCache fileCache = (PayloadCache) this.arg1;
                RequestDescriptor descriptor = (RequestDescriptor) this.arg2;
                CachedPayload payload = (CachedPayload) this.arg3;
                CacheEntryInfo info = (CacheEntryInfo) this.arg4;
                ((CacheStore) fileCache.store).put(PayloadCache.keyFor(descriptor), payload, info);
                return unit;
            }
            case 1: {
                LazyListState listState = (LazyListState) this.arg1;
                MutableValue tilesValue = (MutableValue) this.arg2;
                MutableValue firstIndexValue = (MutableValue) this.arg3;
                Map tileStates = (HashMap) this.arg4;
                FocusRequester focusTarget = null;
                // Both values are read once, up front, so the search uses one consistent snapshot.
                List tiles = (List) tilesValue.getValue();
                int firstIndex = ((Number) firstIndexValue.getValue()).intValue();
                LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                Iterator iterator = CollectionsKt.sortedWith(layoutInfo.getVisibleItemsInfo(), new SegmentFactory(7)).iterator();
                Object next;
                LazyListItemInfo item;
                int size;
                int visiblePart;
                // First item at or after the first tile that is at least half visible.
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    item = (LazyListItemInfo) next;
                    int offset = item.getOffset();
                    size = item.getSize();
                    // Example: an item at offset -40 with size 100 in a viewport from 0 to 800
                    // shows min(60, 800) - max(-40, 0) = 60 pixels. Since 120 is at least 100, the
                    // item qualifies.
                    visiblePart = Math.min(offset + size, layoutInfo.getViewportEndOffset()) - Math.max(item.getOffset(), layoutInfo.getViewportStartOffset());
                } while (item.getIndex() < firstIndex || visiblePart * 2 < size);
                LazyListItemInfo match = (LazyListItemInfo) next;
                if (match != null) {
                    // The list index minus the first tile index gives the tile position. An index
                    // outside the list yields null and therefore no focus target.
                    Tile tile = (Tile) CollectionsKt.getOrNull(tiles, match.getIndex() - firstIndex);
                    if (tile != null) {
                        TileHandle handle = (TileHandle) tileStates.get(tile.getKey());
                        if (handle != null) {
                            focusTarget = handle.focusTarget();
                        }
                    }
                }
                // The result is null when no item qualifies, when no tile matches, or when no
                // handle is registered for the tile's key.
                return focusTarget;
            }
            case 2: {
                Composer composer = (Composer) this.arg1;
                CoroutineLauncher changeList = (CoroutineLauncher) this.arg2;
                SlotReader reader = (SlotReader) this.arg3;
                MovableContentKey reference = (MovableContentKey) this.arg4;
                ChangeListWriter writer = composer.changeListWriter;
                CoroutineLauncher savedChangeList = (CoroutineLauncher) writer.getChangeList();
                // Every piece of composer state swapped here is restored, also on failure.
                try {
                    writer.setChangeList(changeList);
                    SlotReader savedReader = composer.reader;
                    int[] savedNodeCounts = composer.nodeCountOverrides;
                    IntIntMap savedVirtualCounts = composer.nodeCountVirtualOverrides;
                    // The overrides are cleared so the content lambda runs without the outer
                    // composition's node counts. The inner finally restores them.
                    composer.nodeCountOverrides = null;
                    composer.nodeCountVirtualOverrides = null;
                    try {
                        composer.reader = reader;
                        boolean savedImplicitRootStart = writer.getImplicitRootStart();
                        try {
                            // The implicit root start is turned off only for this call and is
                            // restored even if the lambda throws.
                            writer.setImplicitRootStart(false);
                            composer.invokeMovableContentLambda(reference.key, reference.locals, reference.state, true);
                        } finally {
                            writer.setImplicitRootStart(savedImplicitRootStart);
                        }
                    } finally {
                        composer.reader = savedReader;
                        composer.nodeCountOverrides = savedNodeCounts;
                        composer.nodeCountVirtualOverrides = savedVirtualCounts;
                    }
                } finally {
                    // The outermost finally puts back the original change list last, after the
                    // reader and the overrides.
                    writer.setChangeList(savedChangeList);
                }
                return unit;
            }
            case 3: {
                Float start = (Float) this.arg1;
                AnimatedFloatState range = (AnimatedFloatState) this.arg2;
                Float end = (Float) this.arg3;
                AnimSpec spec = (AnimSpec) this.arg4;
                // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f, so
                // those cases decide whether a reset happens.
                if (!start.equals(range.fromValue) || !end.equals(range.toValue)) {
                    range.fromValue = start;
                    range.toValue = end;
                    // A new animation is built only when an endpoint changed. Otherwise the
                    // running one is kept.
                    range.animatable = new TargetAnimation(spec, Converters.FLOAT, start, end, null);
                    range.isFinished = false;
                    // A new animation is marked unfinished and restarts on the owner's next frame.
                    range.isAnimating = false;
                }
                return unit;
            }
            case 4: {
                AppOpenReporter reporter = (AppOpenReporter) this.arg1;
                AppState state = (AppState) this.arg2;
                UsageTimer timer = (UsageTimer) this.arg3;
                String source = (String) this.arg4;
                AppState previous = reporter.record;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The native call compares the previous state, which may be null, with the new
                // one. A nonzero byte means the open is the same app open.
                byte sameAppOpen = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_same_app_open(NullableConfigConverter.INSTANCE.lower(previous),
                        ConfigConverter.INSTANCE.lower(state), status);
                // The status is checked before record changes, so a failed call leaves the
                // reporter untouched.
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                int same = sameAppOpen != 0 ? 1 : defaultValue;
                // record is updated on both outcomes.
                reporter.record = state;
                if (same != 0) {
                    FlushGate gate = reporter.session.flushGate;
                    if (gate.active) {
                        // The flush request is recorded only while the gate is active.
                        gate.flushRequested = true;
                    }
                    double total = timer.total;
                    Double pending = timer.pending;
                    // Example: a total of 10.0 with 2.5 pending becomes 12.5, and pending is
                    // cleared. A null pending adds 0.
                    timer.total = total + (pending != null ? pending.doubleValue() : 0.0);
                    timer.pending = null;
                } else {
                    // A different app open is reported with the source and the timer.
                    reporter.reportAppOpen(source, timer);
                }
                return unit;
            }
            case 5: {
                TrackListState listState = (TrackListState) this.arg1;
                Object selection = this.arg2;
                List tracks = (List) this.arg3;
                List extras = (List) this.arg4;
                // The three values are set in this order: selection, tracks, extras.
                listState.selection.setValue(selection);
                listState.tracks.setValue(tracks);
                listState.extras.setValue(extras);
                return unit;
            }
            case 6: {
                SearchEditText field = (SearchEditText) this.arg1;
                SearchFocusState focusState = (SearchFocusState) this.arg2;
                InputMethodManager manager = (InputMethodManager) this.arg3;
                KeyboardShowRequest cache = (KeyboardShowRequest) this.arg4;
                field.requestFocus();
                // The caret is moved to the end of the current text.
                field.setSelection(field.getText().length());
                focusState.setFocused(true);
                manager.showSoftInput(field, 0);
                if (field.hasWindowFocus()) {
                    // With window focus, the show request is posted to run after the current
                    // frame.
                    field.post(new PendingShowTask(cache, 0));
                } else if (field.getPendingShow() == null) {
                    // Show the keyboard once the window gains focus.
                    WindowFocusListener listener = new WindowFocusListener(field, cache);
                    field.setPendingShow(listener);
                    field.getViewTreeObserver().addOnWindowFocusChangeListener(listener);
                }
                return unit;
            }
            case 7: {
                Application application = (Application) this.arg1;
                TelemetryInstanceIds instanceIds = (TelemetryInstanceIds) this.arg2;
                Executor dispatcher = (Executor) this.arg3;
                AppDependencies scope = (AppDependencies) this.arg4;
                NativeValueFactory settingsFactory = new NativeValueFactory(25);
                LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
                // The lazies compute their value on first use, without locking.
                Lazy settingsLazy = LazyKt.lazy(mode, settingsFactory);
                Lazy recordLazy = LazyKt.lazy(mode, new NativeValueFactory(26));
                // Lazies in LazyThreadSafetyMode.NONE. The client is the platform's metrics client for
                // the app, in the region the app's metrics go to (the other version's
                // MetricEmitterInstanceRegistry names it too).
                Lazy clientLazy = LazyKt.lazy(mode, () -> AmazonMinervaClientBuilder.standard(application).withRegion("us-east-1").build());
                EntitlementLookup idLookup = new EntitlementLookup(0, instanceIds, TelemetryInstanceIds.class, "idNow", "idNow()Ljava/lang/String;", 0, 3);
                // The case-8 runnable gets the same three lazies, so any values it forces are the
                // same instances used by the action runner.
                return new EventSubmitter(idLookup, new BoundCall(13, instanceIds), new ActionRunner(clientLazy, settingsLazy, recordLazy, 21),
                        new SwitchRunnable(application, clientLazy, settingsLazy, recordLazy, 8), scope, dispatcher, new ValueMapper(1));
            }
            default: {
                Application application = (Application) this.arg1;
                Lazy clientLazy = (Lazy) this.arg2;
                Lazy settingsLazy = (Lazy) this.arg3;
                Lazy recordLazy = (Lazy) this.arg4;
                Object builderClass;
                try {
                    // Checks by reflection that the class is present. Catching Throwable also
                    // turns linkage errors into a Result.Failure.
                    builderClass = Class.forName("com.amazon.minerva.client.api.AmazonMinervaClientBuilder");
                } catch (Throwable e) {
                    builderClass = new Result.Failure(e);
                }
                // A class lookup that fails for any reason counts as the client builder being
                // absent.
                boolean missing = builderClass instanceof Result.Failure;
                if (missing) {
                    Log.w("AudioHome.Telemetry",
                            "no com.amazon.minerva.client.api.AmazonMinervaClientBuilder on this device: no telemetry through it");
                }
                Object result;
                if (missing) {
                    // Without the builder, a no-op validator is returned and none of the lazies
                    // are forced.
                    result = new NoOpValidator();
                } else {
                    EntitlementsLoader loader = new EntitlementsLoader(application);
                    // Building the updater forces all three lazies.
                    result = new BiFieldsUpdater(new BiFieldsCollector((AmazonMinerva) clientLazy.getValue(), (MinervaSchemas) settingsLazy.getValue()), new BiSession(), (TaggedRecord) recordLazy.getValue(),
                            new EntitlementLookup(0, loader, EntitlementsLoader.class, "status", "status()Ljava/lang/String;", 0, 4));
                }
                return result;
            }
        }
    }
}
