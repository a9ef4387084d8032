/*
 * Runs one deferred analytics call. The constructor captures the event's pair, load info and media
 * data. Later, run unpacks them and calls the matching AnalyticsCollector method on
 * owner.secondary. No cast happens until run executes, so a wrongly typed field fails only then.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Forwards one load event of a media period to the analytics collector held in owner's secondary
 * (the media source list's listener): classId 0 load started, 1 completed, any other value canceled.
 */
public final class DispatchTask implements Runnable {

    /**
     * Values other than 0 and 1 all reach the canceled branch, so any other id reports a
     * cancellation.
     */
    public final int classId;
    public final MultiHolder owner;
    /**
     * first must be an Integer that is unboxed to an int, so a null first throws
     * NullPointerException. second must be a MediaPeriodId.
     */
    public final Pair pair;
    public final LoadEventInfo session;
    public final MediaLoadData findPool;

    /**
     * classId is the last parameter, and every argument is stored as given.
     */
    public DispatchTask(MultiHolder multiHolder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.classId = i;
        this.owner = multiHolder;
        this.pair = pair;
        this.session = loadEventInfo;
        this.findPool = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch casts owner.secondary at call time, so the collector held when run executes
        // is used.
        switch (this.classId) {
            case 0:
                MultiHolder multiHolder = this.owner;
                Pair pair = this.pair;
                LoadEventInfo loadEventInfo = this.session;
                MediaLoadData mediaLoadData = this.findPool;
                ((AnalyticsCollector) multiHolder.secondary).onLoadStarted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData, 0);
                break;
            case 1:
                MultiHolder multiHolder2 = this.owner;
                Pair pair2 = this.pair;
                LoadEventInfo loadEventInfo2 = this.session;
                MediaLoadData mediaLoadData2 = this.findPool;
                ((AnalyticsCollector) multiHolder2.secondary).onLoadCompleted((Integer) pair2.first, (MediaSource.MediaPeriodId) pair2.second, loadEventInfo2, mediaLoadData2);
                break;
            default:
                MultiHolder multiHolder3 = this.owner;
                Pair pair3 = this.pair;
                LoadEventInfo loadEventInfo3 = this.session;
                MediaLoadData mediaLoadData3 = this.findPool;
                ((AnalyticsCollector) multiHolder3.secondary).onLoadCanceled((Integer) pair3.first, (MediaSource.MediaPeriodId) pair3.second, loadEventInfo3, mediaLoadData3);
                break;
        }
    }
}
