/*
 * Relays values from many different flows, each to its own receiver: emit switches on classId and
 * casts both the receiver and the emitted value to the types that case expects. A collector is
 * only correct when its id and receiver were built to match, since no case checks the types before
 * casting. Most cases update a state holder or launch work and return Unit. Case 4 instead stores
 * the value and throws, which stops collection. Case 6 may return COROUTINE_SUSPENDED, so the
 * caller suspends until its withContext block finishes.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.Recomposer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionContinuation implements FlowCollector {
    /**
     * Chooses the case that emit runs, and with it the runtime types that receiver and every
     * emitted value must have.
     */
    public final int classId;
    public final Object receiver;

    public ActionContinuation(int classId, Object receiver) {
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
                ((MutableValue) receiver).setValue((PlaybackState2) value);
                return unit;
            case 1:
                BackgroundExitMonitor monitor = (BackgroundExitMonitor) receiver;
                ((Boolean) value).booleanValue();
                monitor.checkBackgroundExit();
                return unit;
            case 2:
                CaptionState snapshot = (CaptionState) value;
                ListState listState = (ListState) receiver;
                List list = snapshot.tracks;
                // The cues are stored before either branch, so refresh() and updateCueText() both
                // see the new ones.
                listState.cueList = snapshot.cues;
                if (!Intrinsics.areEqual(list, listState.tracks)) {
                    listState.tracks = list;
                    listState.refresh();
                } else {
                    listState.updateCueText();
                }
                return unit;
            case 3:
                String it = (String) value;
                LastTrackSaver saver = (LastTrackSaver) receiver;
                // The emitted string is not used. Only whether lastTrack currently holds a value
                // decides if the save coroutine is launched, and it saves that value.
                String lastTrack = (String) saver.lastTrack.getValue();
                if (lastTrack != null) {
                    CoroutineLauncher.launchCoroutine(saver.scope, saver.dispatcher, new TrackSaveContinuation(lastTrack, saver, null, 0), 2);
                }
                return unit;
            case 4:
                ((Ref.ObjectRef) receiver).element = value;
                throw new AbortFlowException(this);
            case 5:
                ((Boolean) value).booleanValue();
                TileRotor rotor = (TileRotor) receiver;
                // The emitted Boolean is stored in the rotor's active state exactly as it came.
                rotor.active.setValue(value);
                return unit;
            case 6:
                String account = (String) value;
                HomeCache homeCache = (HomeCache) receiver;
                String previousAccount = homeCache.account;
                homeCache.account = account;
                // The cache is cleared only on a real change of account. A first account (previous
                // null) or a repeat keeps the cache. For example, null then "a" keeps it, while
                // "a" then "b" clears it.
                if (previousAccount != null && !previousAccount.equals(account)) {
                    Log.i("HomeScreen", "home cache: the account changed, the cache is emptied");
                    homeCache.clear();
                }
                // withContext may suspend, and then COROUTINE_SUSPENDED is passed up so this emit
                // suspends too. Any other result collapses to Unit.
                Object result = BuildersKt.withContext(homeCache.getIoDispatcher(), new RustCallContinuation(homeCache, account, null, 2), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            case 7:
                // The emitted config is not read. The blocked flag is recomputed from the checker
                // each time any update arrives.
                BlockingConfig update = (BlockingConfig) value;
                BrowseBlockChecker checker = (BrowseBlockChecker) receiver;
                MutableStateFlow blockedFlow = checker.blockedState;
                Boolean blocked = checker.isBrowseBlocked();
                blockedFlow.setValue(blocked);
                return unit;
            case 8:
                Recomposer.State lifecycleState = (Recomposer.State) value;
                MainActivity activity = (MainActivity) receiver;
                // In Recomposer.State's declared order, the states after ShuttingDown are the live
                // ones. So recreation is considered only when the recomposer is ShuttingDown or
                // ShutDown, and never while the activity is finishing or destroyed.
                if (lifecycleState.compareTo(Recomposer.State.ShuttingDown) > 0 || activity.isFinishing() || activity.isDestroyed()) {
                    return unit;
                }
                RestartCounter restartCounter = activity.restartCounter;
                // restartCounter is a late-initialized property. Reading it before it is set
                // throws the uninitialized-property exception named uiRestarts.
                if (restartCounter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiRestarts");
                    throw null;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ArrayList timestamps = restartCounter.timestamps;
                // forget restarts that are old enough, then allow at most two recent ones
                CollectionsKt.removeAll((List) timestamps, new TimeEvent(3, elapsedRealtime));
                // Example: if one timestamp survives the removal, the size is 1, so the current
                // time is added and the activity is recreated. If two survive, nothing is added
                // and no recreation happens.
                if (timestamps.size() < 2) {
                    timestamps.add(Long.valueOf(elapsedRealtime));
                    Log.w("MainActivity", "the UI's recomposer stopped; recreating the activity");
                    activity.recreate();
                }
                return unit;
            case 9:
                float floatValue = ((Number) value).floatValue();
                ((SliderState) receiver).valueState.set(floatValue);
                return unit;
            case 10:
                NowPlaying nowPlaying = (NowPlaying) value;
                TileLaunchController controller = (TileLaunchController) receiver;
                // A null NowPlaying still posts the task, passing it a null status instead of
                // skipping it.
                PlaybackStatus startAt = nowPlaying != null ? nowPlaying.status : null;
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                // The task is posted before handleLaunchStep runs, and it carries the elapsed time
                // read at emission.
                controller.playerConfig.post(new RustCallTask(controller, startAt, elapsedRealtime2, 1));
                controller.handleLaunchStep();
                return unit;
            default:
                NowPlaying item = (NowPlaying) value;
                DialogPresenter dialogPresenter = ((NowPlayingViewModel) receiver).dialogs;
                // A non-null item opens a fresh picker session. reset cancels any pending job and
                // clears old data before the new session, state and job are set. A null item only
                // resets.
                if (item != null) {
                    Request2 target = new Request2(item);
                    PickerViewModel pickerViewModel = new PickerViewModel(item.title, item.subtitle, item.artwork, null, false, false, R.string.dp_hint_here, R.string.dp_hint_here);
                    dialogPresenter.reset();
                    dialogPresenter.session = target;
                    dialogPresenter.setState(pickerViewModel);
                    dialogPresenter.pendingJob = CoroutineLauncher.launchCoroutine(dialogPresenter.dispatcher, null, new SuspendingTask(dialogPresenter, target, null, 12), 3);
                } else {
                    dialogPresenter.reset();
                }
                return unit;
        }
    }
}
