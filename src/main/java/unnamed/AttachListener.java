/*
 * Listens for its host view leaving the window and, when the host is not inside a pooling
 * container, disposes the host's composition.
 */
package unnamed;

import android.view.View;

/** Disposes the host's composition when the host leaves its window (kind 1). */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final ComposeHostBase view;

    public AttachListener(int kind, ComposeHostBase view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // A host inside a pooling container is skipped here, so its composition is left in place
        // when it is detached.
        if (!ComposeHostBase.isWithinPoolingContainer(view)) {
            view.disposeComposition();
        }
    }
}
