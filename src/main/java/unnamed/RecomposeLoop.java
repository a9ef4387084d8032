package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.Recomposer;
import java.util.ArrayList;
import java.util.List;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The state a recompose run works under: one runner job at a time, its phase, the compositions it
 * knows, and the set of loops running in the process (runningRecomposers, keyed by info).
 */
public final class RecomposeLoop {
    public static final AtomicState runningRecomposers =
            new AtomicState(new OrderedSet(Sentinels.END, Sentinels.END, ExtensionsKt.persistentHashMapOf()));

    public final Object stateLock = new Object();
    public final MutableStateFlow phaseFlow = StateFlowKt.MutableStateFlow(Recomposer.State.Inactive);
    public final List<ComposableHost> compositions = new ArrayList<>();
    /** The state objects changed by applied snapshots since the last recompose pass. */
    public final MutableScatterSet snapshotInvalidations = new MutableScatterSet();
    /** This loop's entry in runningRecomposers. */
    public final Object info = this;
    public Throwable closeCause;
    public Job runnerJob;

    /**
     * Sets the phase from the runner (Idle while one runs, else Inactive; a loop shutting down
     * keeps its phase) and returns the continuation to resume for pending work: none is kept here.
     * Call under stateLock.
     */
    public Object deriveStateLocked() {
        Recomposer.State phase = (Recomposer.State) phaseFlow.getValue();
        if (phase.compareTo(Recomposer.State.ShuttingDown) > 0) {
            phaseFlow.setValue(runnerJob != null ? Recomposer.State.Idle : Recomposer.State.Inactive);
        }
        return null;
    }

    /** A copy of the known compositions. Call under stateLock. */
    public List<ComposableHost> knownCompositions() {
        return new ArrayList<>(compositions);
    }
}
