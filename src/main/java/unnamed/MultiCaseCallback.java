/*
 * A single Function1 class whose variant picks one of fourteen branches, each reading receiver and
 * argument as the types that branch expects. The branches cover handlers that take an ignored
 * Throwable and unregister a frame callback, index adapters that look up a list element and
 * forward it, a row tap handler, a request-callbacks factory with a locked id counter, and three
 * key handlers for focus moves, video controls and skip presses. A mismatch between variant and
 * the stored objects shows up as a ClassCastException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.view.Choreographer;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiCaseCallback implements Function1 {
    /**
     * Values 3, 4, 11 and any value outside 0 to 12 share the same index-to-Function2 behavior.
     */
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public MultiCaseCallback(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Reused by cases 9 and 10, as the handled result or as which skip key was pressed.
        boolean flag = false;
        switch (variant) {
            case 0:
                {
                    // The Throwable is ignored; the entry is removed from the registry's callbacks
                    // while holding the registry's lock, and removing an absent entry changes
                    // nothing.
                    Throwable cause = (Throwable) obj;
                    FrameCallbackRegistry registry = (FrameCallbackRegistry) this.receiver;
                    FrameCallbackEntry entry = (FrameCallbackEntry) this.argument;
                    synchronized (registry.lock) {
                        registry.callbacks.remove(entry);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unregisters the captured frame callback from the clock's Choreographer; the
                    // Throwable is not used.
                    Throwable cause = (Throwable) obj;
                    ((androidx.compose.ui.platform.AndroidUiFrameClock) this.receiver).getChoreographer().removeFrameCallback((Choreographer.FrameCallback) this.argument);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // An unknown page, or an out-of-range row or item index, does nothing.
                    // Playable items play; "LINK" items tell the core the link was followed and
                    // then launch the link; any other item is ignored.
                    int index = ((Number) obj).intValue();
                    ItemActions actions = (ItemActions) this.receiver;
                    RowSlot homePage = (RowSlot) this.argument;
                    HomeScreenViewModel viewModel = actions.viewModel;
                    Map rowsByPage = viewModel.getRailsByTab();
                    String pageId = homePage.getKey();
                    List rows = (List) rowsByPage.get(pageId);
                    if (rows != null) {
                        List row = (List) CollectionsKt.getOrNull(rows, homePage.getIndex());
                        if (row != null) {
                            TileItem rowItem = (TileItem) CollectionsKt.getOrNull(row, index);
                            if (rowItem != null) {
                                // The same tap paths as ItemActions.onItemClicked, for a tile of the row.
                                if (rowItem.hasAction) {
                                    // A tile with an action goes through handleRowTap with a task
                                    // carrying the tile index, the tile and the page id.
                                    viewModel.handleRowTap(pageId, new NetworkMetricsTask(viewModel, index, rowItem, pageId));
                                } else if (rowItem.type.equals("LINK")) {
                                    // The query task is dispatched before launchTile runs.
                                    viewModel.dispatchAction(new QueryTask(viewModel, pageId, 0));
                                    TileItem linkItem = rowItem;
                                    TileLaunchController.launchTile(viewModel.controller, linkItem, null, null, 14);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The boxed index selects an element of the list, and the receiver gets both
                    // index and element; an index outside the list throws
                    // IndexOutOfBoundsException.
                    int intValue = ((Number) obj).intValue();
                    return ((Function2) this.receiver).invoke(intValue, ((List) this.argument).get(intValue));
                }
            case 4:
                {
                    // Same lookup as case 3.
                    int intValue = ((Number) obj).intValue();
                    return ((Function2) this.receiver).invoke(intValue, ((List) this.argument).get(intValue));
                }
            case 5:
                {
                    // Passes only the element, not its index, to a one-argument receiver.
                    int intValue = ((Number) obj).intValue();
                    return ((Function1) this.receiver).invoke(((ArrayList) this.argument).get(intValue));
                }
            case 6:
                {
                    // Each call takes its id under the shared lock, so two callers cannot read the
                    // same value; the id handed out is the counter's value before the increment.
                    RequestTarget target = (RequestTarget) obj;
                    long id;
                    synchronized (RequestIds.lock) {
                        id = RequestIds.nextId++;
                    }
                    Function1 firstCallback = (Function1) this.receiver;
                    Function1 secondCallback = (Function1) this.argument;
                    return new RequestCallbacks(id, target, firstCallback, secondCallback);
                }
            case 7:
                {
                    // Same removal as case 0, but the callbacks are cast to ArrayList and the
                    // entry is a PendingCallback.
                    Throwable cause = (Throwable) obj;
                    FrameCallbackRegistry registry = (FrameCallbackRegistry) this.receiver;
                    Object lock = registry.lock;
                    PendingCallback callback = (PendingCallback) this.argument;
                    synchronized (lock) {
                        ((ArrayList) registry.callbacks).remove(callback);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // PREVIOUS maps to direction 2, NEXT to 1 and UP to 5, and any other key
                    // returns false. The three recognized keys return true for every event type,
                    // including ones where nothing is done.
                    KeyEvent keyEvent = (KeyEvent) obj;
                    long key = keyEvent.getKeyCode();
                    int direction;
                    if (KeyId.isSame(key, KeyId.PREVIOUS)) {
                        direction = 2;
                    } else if (KeyId.isSame(key, KeyId.NEXT)) {
                        direction = 1;
                    } else {
                        if (!KeyId.isSame(key, KeyId.UP)) {
                            return Boolean.FALSE;
                        }
                        direction = 5;
                    }
                    // Only act on key-down events.
                    if (KeyId.eventType(keyEvent) == 2) {
                        // UP restores focus: on a PAGE screen the valid target is tried first and
                        // the current item only if that attempt fails, while on other screens the
                        // current item is tried directly. NEXT and PREVIOUS move focus through the
                        // FocusController with their direction code.
                        if (direction == 5) {
                            FocusNavigator restorer = (FocusNavigator) this.receiver;
                            if (restorer.screenKind != ScreenKind.PAGE || !restorer.tryFocus(restorer.getValidTarget())) {
                                restorer.tryFocus(restorer.currentItem);
                            }
                        } else {
                            ((FocusControllerImpl) (FocusController) this.argument).moveFocus(direction, true);
                        }
                    }
                    return Boolean.TRUE;
                }
            case 9:
                {
                    KeyEvent keyEvent = (KeyEvent) obj;
                    KeyPressAccentGate gate = (KeyPressAccentGate) this.argument;
                    NowPlayingViewModel screenModel = (NowPlayingViewModel) this.receiver;
                    NpUiState npUiState = screenModel.getUiState();
                    Boolean handled;
                    // Only event type 2 can be handled. With no video, a key counts as handled
                    // only when extOpen is null, the key is not ignored, the gate is enabled and
                    // its tracker does not block the clock's current time; each such check is
                    // recorded under "key".
                    if (KeyId.eventType(keyEvent) == 2) {
                        VideoInfo videoState = npUiState.video;
                        String selectedTab = npUiState.extOpen;
                        boolean hasVideo = videoState.video;
                        if (!hasVideo) {
                            if (selectedTab == null) {
                                Set ignoredKeys = KeyFilters.ignoredKeys;
                                long key = keyEvent.getKeyCode();
                                if (!ignoredKeys.contains(new KeyId(key)) && gate.getConfig().enabled) {
                                    GateResult result = gate.tracker.check(((Number) gate.clock.now()).longValue());
                                    gate.record(result, "key");
                                    if (!result.blocked) {
                                        flag = true;
                                    }
                                }
                            }
                            handled = flag;
                        } else {
                            // With video, an unignored key while controls are hidden and extOpen
                            // is null sets the controller expanded and increments its counter by
                            // one; otherwise the key is not handled.
                            boolean isVisible = videoState.controls;
                            boolean tabSelected = selectedTab != null ? true : flag;
                            long key = keyEvent.getKeyCode();
                            if (hasVideo && !isVisible && !tabSelected && !KeyFilters.ignoredKeys.contains(new KeyId(key))) {
                                ExpandableController controller = screenModel.expandController;
                                androidx.compose.runtime.MutableIntState counter = controller.counter;
                                controller.expanded = true;
                                counter.setIntValue(counter.getIntValue() + 1);
                                handled = Boolean.TRUE;
                            } else {
                                handled = Boolean.FALSE;
                            }
                        }
                    } else {
                        handled = Boolean.FALSE;
                    }
                    return handled;
                }
            case 10:
                {
                    KeyEvent keyEvent = (KeyEvent) obj;
                    SkipKeyHandler keyHandler = (SkipKeyHandler) this.receiver;
                    MutableValue pressed = (MutableValue) this.argument;
                    // flag records which key was used: true for NEXT, false for PREVIOUS; any
                    // other key is declined.
                    long key = keyEvent.getKeyCode();
                    if (KeyId.isSame(key, KeyId.NEXT)) {
                        flag = true;
                    } else if (!KeyId.isSame(key, KeyId.PREVIOUS)) {
                        return Boolean.FALSE;
                    }
                    int type = KeyId.eventType(keyEvent);
                    if (type == 2) {
                        // pressed is null while no skip key is held; the first non-repeated event
                        // of type 2 stores the key and fires onPress, and repeats or the other key
                        // are ignored until a release.
                        if ((Boolean) pressed.getValue() == null && keyEvent.getRepeatCount() == 0) {
                            pressed.setValue(flag);
                            keyHandler.onPress.invoke(flag);
                        }
                    } else if (type == 1 && Intrinsics.areEqual((Boolean) pressed.getValue(), flag) && !keyEvent.isCanceled()) {
                        pressed.setValue(null);
                        keyHandler.onRelease.invoke(flag);
                    }
                    // Both skip keys return true for every event type.
                    return Boolean.TRUE;
                }
            case 11:
                {
                    // Same lookup as case 3.
                    int intValue = ((Number) obj).intValue();
                    return ((Function2) this.receiver).invoke(intValue, ((List) this.argument).get(intValue));
                }
            case 12:
                {
                    // Same as case 5 with any List as the argument.
                    int intValue = ((Number) obj).intValue();
                    return ((Function1) this.receiver).invoke(((List) this.argument).get(intValue));
                }
            default:
                {
                    // Also taken by any variant above 12, with the case 3 lookup.
                    int intValue = ((Number) obj).intValue();
                    return ((Function2) this.receiver).invoke(intValue, ((List) this.argument).get(intValue));
                }
        }
    }
}
