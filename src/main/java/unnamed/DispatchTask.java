package unnamed;

import android.util.Pair;

/**
 * Runs one of three calls on h of owner's secondary, cast to dw1. classId 0 calls w, 1 calls p,
 * and any other value calls B.
 */
public final class DispatchTask implements Runnable {

    public final int classId;
    public final MultiHolder owner;
    public final Pair pair;
    public final ym1 session;
    public final ju1 findPool;

    public DispatchTask(MultiHolder multiHolder, Pair pair, ym1 loadEventInfo, ju1 mediaLoadData, int i) {
        this.classId = i;
        this.owner = multiHolder;
        this.pair = pair;
        this.session = loadEventInfo;
        this.findPool = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                MultiHolder multiHolder = this.owner;
                Pair pair = this.pair;
                ym1 loadEventInfo = this.session;
                ju1 mediaLoadData = this.findPool;
                ((dw1) multiHolder.secondary).h.w((Integer) pair.first, (qv1) pair.second, loadEventInfo, mediaLoadData);
                break;
            case 1:
                MultiHolder multiHolder2 = this.owner;
                Pair pair2 = this.pair;
                ym1 loadEventInfo2 = this.session;
                ju1 mediaLoadData2 = this.findPool;
                ((dw1) multiHolder2.secondary).h.p((Integer) pair2.first, (qv1) pair2.second, loadEventInfo2, mediaLoadData2);
                break;
            default:
                MultiHolder multiHolder3 = this.owner;
                Pair pair3 = this.pair;
                ym1 loadEventInfo3 = this.session;
                ju1 mediaLoadData3 = this.findPool;
                ((dw1) multiHolder3.secondary).h.B((Integer) pair3.first, (qv1) pair3.second, loadEventInfo3, mediaLoadData3);
                break;
        }
    }
}
