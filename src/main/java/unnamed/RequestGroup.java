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
        int i = objectArrayList.size;
        // Continuations are copied before any cancel, so the loop is unaffected if cancelling
        // shrinks the list; afterwards the list must be empty.
        CancellableContinuation[] continuations = new CancellableContinuation[i];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            continuations[i3] = ((PendingRequest) objectArrayList.elements[i3]).continuation;
        }
        while (i2 < i) {
            continuations[i2].cancel(cancellationException);
            i2++;
        }
        if (objectArrayList.size != 0) {
            Assert.illegalState("uncancelled requests present");
        }
    }

    public void resumeAll() {
        ObjectArrayList objectArrayList = this.requests;
        IntRange range = RangesKt.until(0, objectArrayList.size);
        int i = range.getFirst();
        int i2 = range.getLast();
        if (i <= i2) {
            while (true) {
                ((PendingRequest) objectArrayList.elements[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // resumeAll clears the list itself only after every continuation has been resumed.
        objectArrayList.clear();
    }
}
