/*
 * Adapts one wrapped Source to the CompositeSubscriber contract. prepare stores the transfer
 * observer and a handler for the calling thread's looper, then calls onDelegateReset, which by
 * default hands the delegate to prepareChild under a null key. setRequest writes through to the
 * delegate. Every child timeline change goes straight to the abstract onValue, and child ids go
 * through the overridable transformResult hook.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.TransferListener;

/**
 * Wraps a single Source. Timeline, request and single-item queries pass straight
 * through, while times and window indices are not remapped.
 */
public abstract class DelegatingSubscriber extends CompositeSubscriber {
    public final Source delegate;

    public final void resetDelegate() {
        prepareChild(null, this.delegate);
    }

    public abstract void onValue(Timeline timeline);

    public DelegatingSubscriber(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeline getTimeline() {
        return this.delegate.getTimeline();
    }

    @Override
    public final MediaItem getRequest() {
        return this.delegate.getRequest();
    }

    @Override
    public final boolean isSingleItem() {
        return this.delegate.isSingleItem();
    }

    /**
     * Subclasses may override this to change what prepare does after storing its state; the
     * default registers the delegate again through resetDelegate.
     */
    public void onDelegateReset() {
        resetDelegate();
    }

    @Override
    public final void prepare(TransferListener observer) {
        this.transferObserver = observer;
        // Util.createHandlerForCurrentLooper needs a Looper on the calling thread, so prepare must
        // be called from such a thread.
        this.handler = Util.createHandlerForCurrentLooper();
        onDelegateReset();
    }

    @Override
    public void setRequest(MediaItem request) {
        this.delegate.setRequest(request);
    }

    /**
     * Child ids are not remapped here unless a subclass overrides transformResult, whose default
     * returns the item unchanged.
     */
    @Override
    public final KeyedItem mapChildId(Object childKey, KeyedItem item) {
        return transformResult(item);
    }

    @Override
    public final long mapTime(long time, Object childKey) {
        return time;
    }

    @Override
    public final int mapWindowIndex(int index, Object childKey) {
        return index;
    }

    @Override
    public final void onChildTimelineChanged(Object childKey, Source child, Timeline timeline) {
        onValue(timeline);
    }

    public KeyedItem transformResult(KeyedItem src) {
        return src;
    }
}
