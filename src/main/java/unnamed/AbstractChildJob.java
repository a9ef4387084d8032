package unnamed;

import kotlinx.coroutines.JobSupport;
import kotlin.jvm.internal.Intrinsics;
import sun.misc.Unsafe;

/**
 * A node in a job's state. job must be set before getJob, getParent, run or toString, or an
 * uninitialized error is thrown.
 */
public abstract class AbstractChildJob extends LinkedNode implements Disposable, Incomplete {
	public JobSupport job;

	public abstract boolean isCompleting();

	public abstract void cancelInternal(Throwable cause);

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public final Notifier getNotifier() {
		return null;
	}

	public ParentJob getParent() {
		return getJob();
	}

	public final JobSupport getJob() {
		JobSupport job = this.job;
		if (job != null) {
			return job;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("job");
			throw null;
		}
	}

	@Override
	public final void run() {
		JobSupport parent = getJob();

		while (true) {
			Object state = parent.getState();
			if (!(state instanceof AbstractChildJob)) {
				// Only a state that still holds a node list needs this node unlinked
				if (state instanceof Incomplete && ((Incomplete) state).getNotifier() != null) {
					while (true) {
						Object next = getNext();
						// The node was already removed, or is alone in the list, so there is
						// nothing to unlink.
						if (next instanceof RemovedMarker) {
							return;
						}

						if (next == this) {
							return;
						}

						LinkedNode nextNode = (LinkedNode) next;
						Unsafe unsafe = UnsafeHolder.UNSAFE;
						long removedOffset = LinkedNode.removedOffset;
						// One RemovedMarker per successor is cached on it and reused.
						RemovedMarker removed = (RemovedMarker) unsafe.getObjectVolatile(nextNode, removedOffset);
						if (removed == null) {
							removed = new RemovedMarker(nextNode);
							unsafe.putObjectVolatile(nextNode, removedOffset, removed);
						}

						Unsafe casUnsafe;
						long nextOffset;
						do {
							casUnsafe = UnsafeHolder.UNSAFE;
							nextOffset = LinkedNode.nextOffset;
							if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
								nextNode.finishRemove();
								return;
							}
						} while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
					}
				}
				return;
			}

			if (state != this) {
				break;
			}

			Finished empty = ObjectUtils.EMPTY_STATE;
			Unsafe unsafe;
			long stateOffset;
			do {
				unsafe = UnsafeHolder.UNSAFE;
				stateOffset = JobSupport.stateOffset;
				if (unsafe.compareAndSwapObject(parent, stateOffset, state, empty)) {
					return;
				}
			} while (unsafe.getObjectVolatile(parent, stateOffset) == state);
		}
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append('@');
		sb.append(DebugText.hexAddress(this));
		sb.append("[job@");
		sb.append(DebugText.hexAddress(getJob()));
		sb.append(']');
		return sb.toString();
	}
}
