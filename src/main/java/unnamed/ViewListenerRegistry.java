package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

/** The release listeners of one view (its pooling-container listeners). */
public final class ViewListenerRegistry {
    private static final WeakHashMap<View, ViewListenerRegistry> REGISTRIES = new WeakHashMap<>();
    public final ArrayList<HostCallback> listeners = new ArrayList<>();

    public static ViewListenerRegistry forView(View view) {
        return REGISTRIES.computeIfAbsent(view, v -> new ViewListenerRegistry());
    }

    /** Tells the view's listeners it was released from its container. */
    public final void release() {
        for (HostCallback listener : new ArrayList<>(listeners)) {
            listener.onRelease();
        }
    }
}
