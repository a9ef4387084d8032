package unnamed;

import android.view.View;

/**
 * The view whose window size TaskDispatcher kind 10 measures (pixel and dp size).
 */
public final class ViewSizeSource {
    public final View view;

    public ViewSizeSource(View view) {
        this.view = view;
    }
}
