package unnamed;

import androidx.core.util.Consumer;

/** The main screen's trim-memory listener (kind 0): hands the level to the image cache trimmer. */
public final class LifecycleCallback implements Consumer {
    public final int kind;
    public final ImageCacheTrimmer trimmer;

    public LifecycleCallback(int kind, ImageCacheTrimmer trimmer) {
        this.kind = kind;
        this.trimmer = trimmer;
    }

    @Override
    public final void accept(Object level) {
        trimmer.onTrimMemory((Integer) level);
    }
}
