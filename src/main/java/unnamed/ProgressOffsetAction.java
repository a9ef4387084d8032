/*
 * Sets the progress once from a packed value. When the progress is exactly 0, it becomes the low
 * 32 bits of the given long plus offset; otherwise the call does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Set;

public final class ProgressOffsetAction implements Function1 {
    public final int offset;
    public final ProgressState progress;

    public ProgressOffsetAction(int value, ProgressState progressState) {
        offset = value;
        progress = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = ((nc1) obj).a;
        Set set = Palettes.PALETTE;
        if (this.progress.getProgress() == 0.0f) {
            // Example: a low half of 120 and an offset of 8 give progress 128. A later call then
            // finds it non-zero and leaves it alone.
            int lowHalf = (int) (j & 4294967295L);
            this.progress.setProgress(lowHalf + this.offset);
        }
        return Unit.INSTANCE;
    }
}
