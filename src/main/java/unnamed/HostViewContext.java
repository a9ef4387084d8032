package unnamed;

import android.view.View;

/** A composition context shared with another view: the view it belongs to. */
public final class HostViewContext {
    public final View view;

    public HostViewContext(View view) {
        this.view = view;
    }
}
