package unnamed;

import android.os.Trace;

public final class EmojiCompatInitializerRunnable implements Runnable {
    @Override
    public void run() {
        int i;
        try {
            i = TraceLevel.value;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.k != null) {
                EmojiCompat.a().c();
            }
        } finally {
            int j = TraceLevel.value;
            Trace.endSection();
        }
    }
}
