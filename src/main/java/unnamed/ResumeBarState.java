package unnamed;

import android.graphics.Region;

/**
 * Holder of a pixel region, made with the kind number its callers pass. The semantics walk keeps
 * two of them (kind 21): the area still uncovered and a scratch clip.
 */
public final class ResumeBarState {
    public final int kind;
    public final Region region = new Region();
    /** Kind 6 (ResourceHolder2's pool): the managed values store TaskDispatcher 22 enters. */
    public Object store;
    /** What DispatchRunnable 4 and 9 reach through the state: a ResumeHost (4) or a Bar (9). */
    public Object host;

    public ResumeBarState(int kind) {
        this.kind = kind;
    }

    /** Makes the region exactly the given rectangle. */
    public final void set(PixelRect rect) {
        region.set(rect.left, rect.top, rect.right, rect.bottom);
    }
}
