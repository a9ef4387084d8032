/*
 * Loads EmojiCompat inside a trace section, only when it has been configured; the finally block
 * ends the section even if the load throws.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiCompatInitializerRunnable implements Runnable {
    @Override
    public void run() {
        int i;
        try {
            i = Build.VERSION.SDK_INT;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } finally {
            int j = Build.VERSION.SDK_INT;
            Trace.endSection();
        }
    }
}
