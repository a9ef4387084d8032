/*
 * Keeps pending requests, each with a cancellable continuation, in a growable list and ends them
 * together. resumeAll resumes each with Unit in index order and then clears the list, while
 * cancelAll cancels each with a given exception.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.CancellationException;

public final class RequestGroup {
    public final ObjectArrayList requests;

    /**
     * Initial capacity is 16. Both kinds back the list with a PendingRequest array (the bring-into-view
     * requests).
     */
    public RequestGroup(int i) {
        // The argument does not change the result; every value gives the same 16-slot list.
        switch (i) {
            case 1:
                this.requests = new ObjectArrayList(new PendingRequest[16]);
                return;
            default:
                this.requests = new ObjectArrayList(new PendingRequest[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        ObjectArrayList objectArrayList = this.requests;
        int count = objectArrayList.size;
        // Continuations are copied out first because the list is expected to shrink as each one is
        // cancelled; the check afterwards requires it to be empty.
        CancellableContinuation[] continuations = new CancellableContinuation[count];
        int j = 0;
        for (int i = 0; i < count; i++) {
            continuations[i] = ((PendingRequest) objectArrayList.elements[i]).continuation;
        }
        while (j < count) {
            continuations[j].cancel(cancellationException);
            j++;
        }
        if (objectArrayList.size != 0) {
            Assert.illegalState("uncancelled requests present");
        }
    }

    public void resumeAll() {
        ObjectArrayList objectArrayList = this.requests;
        // For an empty list the range is 0 until 0, with first 0 and last -1, so no request is
        // resumed and only clear runs.
        IntRange range = RangesKt.until(0, objectArrayList.size);
        int index = range.getFirst();
        int last = range.getLast();
        if (index <= last) {
            while (true) {
                ((PendingRequest) objectArrayList.elements[index]).continuation.resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                } else {
                    index++;
                }
            }
        }
        objectArrayList.clear();
    }
}
