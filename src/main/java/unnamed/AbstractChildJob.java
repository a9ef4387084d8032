package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.NodeList;

/**
 * A node in a job's state. job must be set before getJob, getParent, dispose or toString, or an
 * uninitialized error is thrown.
 */
public abstract class AbstractChildJob extends JobNode {

	public abstract boolean isCompleting();

	public abstract void cancelInternal(Throwable cause);

	@Override
	public final boolean getOnCancelling() {
		return isCompleting();
	}

	@Override
	public final void invoke(Throwable cause) {
		cancelInternal(cause);
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public final NodeList getList() {
		return null;
	}

	public Job getParent() {
		return getJob();
	}

	@Override
	public final void dispose() {
		// The job unlinks this node from its node list, or, where this node is the job's whole
		// state, sets the state back to the empty active one.
		getJob().removeNode$kotlinx_coroutines_core(this);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append('@');
		sb.append(DebugStringsKt.getHexAddress(this));
		sb.append("[job@");
		sb.append(DebugStringsKt.getHexAddress(getJob()));
		sb.append(']');
		return sb.toString();
	}
}
