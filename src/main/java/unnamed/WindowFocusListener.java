/*
 * One-shot listener that waits for the window to gain focus before posting the pending keyboard
 * show request.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final SearchEditText view;
    public final KeyboardShowRequest callback;

    public WindowFocusListener(SearchEditText searchEditText, KeyboardShowRequest secondaryCache) {
        this.view = searchEditText;
        this.callback = secondaryCache;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        if (!z) {
            return;
        }
        SearchEditText searchEditText = this.view;
        // Removing itself first makes this run once; focus loss is ignored, and the pending show
        // is cleared before a PendingShowTask with the callback is posted to the view.
        searchEditText.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        searchEditText.setPendingShow(null);
        searchEditText.post(new PendingShowTask(this.callback, 1));
    }
}
