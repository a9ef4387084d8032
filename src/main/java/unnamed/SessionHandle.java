/*
 * Wraps a media source in a MaskingMediaSource and exposes it as a timeline source. The uid is a
 * fresh Object made for each handle, so every handle has a distinct identity, and the timeline is
 * read from the masking source on each call.
 */
package unnamed;

import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

public final class SessionHandle implements TimelineSource {
    public final MaskingMediaSource core;
    public final ArrayList items;
    public final Object token;
    public boolean closed;
    public int count;

    public SessionHandle(MediaSource mediaSource, boolean isSingleWindow) {
        this.core = new MaskingMediaSource(mediaSource, isSingleWindow);
        this.items = new ArrayList();
        this.token = new Object();
    }

    public final Object getUid() {
        return this.token;
    }

    public final androidx.media3.common.Timeline getTimeline() {
        return this.core.getTimeline();
    }
}
