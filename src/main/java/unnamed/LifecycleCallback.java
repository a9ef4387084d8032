package unnamed;

import android.content.res.Configuration;
import androidx.core.util.Consumer;

/**
 * The main screen's listeners: trim-memory (kind 0) hands the level to the image cache trimmer;
 * configuration change (kind 1) hands the new configuration to the screens' input mode.
 */
public final class LifecycleCallback implements Consumer {
    public final int kind;
    public final Object target;

    public LifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 1) {
            ((InputModeManager) target).follow((Configuration) value);
            return;
        }
        ((ImageCacheTrimmer) target).onTrimMemory((Integer) value);
    }
}
