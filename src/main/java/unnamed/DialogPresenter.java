/*
 * Drives a device-picker dialog. It holds the open session, the device items, the visible
 * PickerViewModel and a pending coroutine. setState keeps the state field and stateSink in step.
 * reset cancels the job and returns everything to empty. updateMatching picks the items that fit
 * an endpoint set and, unless the state is busy, shows a new state and launches a task with them.
 * The static buildState turns one DeviceInfo into the row data shown for it.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.amazon.audiohome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DialogPresenter {
    public final AppScope dispatcher;
    public List items;
    /**
     * Set by callers when a session opens, and cancelled and cleared by reset. The job launched in
     * updateMatching is not stored here.
     */
    public StandaloneCoroutine pendingJob;
    public final Function0 primaryFlow;
    public final Function0 secondaryFlow;
    /**
     * Non-null only between the opening of a session and reset. updateMatching does nothing while
     * it is null.
     */
    public Request2 session;
    /**
     * Last value passed to setState, so it matches what stateSink most recently received.
     */
    public PickerViewModel state;
    public final DcpHttpClient scope;
    public final Function1 stateSink;

    public DialogPresenter(DcpHttpClient scope, AppScope dispatcher, Function1 stateSink, Function0 primaryFlow, Function0 secondaryFlow) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.stateSink = stateSink;
        this.primaryFlow = primaryFlow;
        this.secondaryFlow = secondaryFlow;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Maps a device to its display row. An ordinal outside the handled cases throws
     * NoWhenBranchMatchedException. nowPlaying must be non-null.
     */
    public static StateOutput buildState(DeviceInfo deviceInfo) {
        ImageSource icon;
        ImageSource badge;
        String rid = deviceInfo.endpointJson;
        DeviceStatus state = deviceInfo.state;
        boolean group = deviceInfo.group;
        String name = deviceInfo.name;
        boolean isThisDevice = deviceInfo.isThisDevice;
        String nowPlaying = deviceInfo.nowPlaying;
        Integer statusText = null;
        // Status text is looked up only when nothing is playing. While nowPlaying is non-empty it
        // stays null, and state has no effect on the text.
        if (nowPlaying.length() == 0) {
            switch (state.ordinal()) {
                case 0:
                    statusText = null;
                    break;
                case 1:
                    statusText = Integer.valueOf((int) R.string.dp_state_do_not_disturb);
                    break;
                case 2:
                    statusText = Integer.valueOf((int) R.string.dp_state_amazon_kids);
                    break;
                case 3:
                    statusText = Integer.valueOf((int) R.string.dp_state_update_pending);
                    break;
                case 4:
                    statusText = Integer.valueOf((int) R.string.dp_state_unavailable);
                    break;
                case 5:
                    statusText = Integer.valueOf((int) R.string.dp_state_on_a_call);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Every icon ordinal from 0 to 6 maps to Icons entries a to g in order. Any other ordinal
        // throws.
        switch (deviceInfo.icon.ordinal()) {
            case 0:
                icon = Icons.a;
                break;
            case 1:
                icon = Icons.b;
                break;
            case 2:
                icon = Icons.c;
                break;
            case 3:
                icon = Icons.d;
                break;
            case 4:
                icon = Icons.e;
                break;
            case 5:
                icon = Icons.f;
                break;
            case 6:
                icon = Icons.g;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Badge precedence: anything playing shows the equalizer icon, then DO_NOT_DISTURB gets i,
        // then any other non-NONE state gets h. Example: DO_NOT_DISTURB with nowPlaying "Song"
        // gives the equalizer badge and null status text.
        if (nowPlaying.length() > 0) {
            badge = MediaIcons.equalizerIcon;
        } else if (state == DeviceStatus.DO_NOT_DISTURB) {
            badge = Icons.i;
        } else if (state != DeviceStatus.NONE) {
            badge = Icons.h;
        } else {
            badge = null;
        }
        return new StateOutput(rid, group, name, isThisDevice, nowPlaying, statusText, icon, badge, deviceInfo.selectable);
    }

    /**
     * With nothing open, this only clears fields. The sink is told null only when a state was
     * showing, so repeated resets send null once.
     */
    public final void reset() {
        StandaloneCoroutine job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = null;
        this.session = null;
        this.items = CollectionsKt.emptyList();
        if (this.state != null) {
            setState(null);
        }
    }

    public final void setState(PickerViewModel pickerViewModel) {
        // The field is written before the sink runs, so a sink that reads state back sees the new
        // value.
        this.state = pickerViewModel;
        this.stateSink.invoke(pickerViewModel);
    }

    public final void updateMatching(Set endpoints, boolean group) {
        Request2 session = this.session;
        if (session != null) {
            PickerViewModel pickerViewModel = this.state;
            if (pickerViewModel != null) {
                Iterable iterable = this.items;
                ArrayList matching = new ArrayList();
                for (Object item : iterable) {
                    DeviceInfo device = (DeviceInfo) item;
                    // A device matches only when its group flag equals the argument and its
                    // endpointJson is in the set.
                    if (device.group == group && endpoints.contains(device.endpointJson)) {
                        matching.add(item);
                    }
                }
                // Nothing happens if no item matches or the state is busy. Example: of two items,
                // only one has the right group flag and a listed endpoint, so the task receives
                // that single device.
                if (!matching.isEmpty() && !pickerViewModel.busy) {
                    setState(PickerViewModel.copy(pickerViewModel, null, true, 0, 0, 223));
                    SuspendingTask task = new SuspendingTask(this, session, matching, null, 13);
                    CoroutineLauncher.launchCoroutine(this.dispatcher, null, task, 3);
                }
            }
        }
    }
}
