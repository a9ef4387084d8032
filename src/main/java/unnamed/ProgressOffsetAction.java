package unnamed;

import java.util.Set;

public final class ProgressOffsetAction implements vw0 {
    public final int offset;
    public final ProgressState progress;

    public ProgressOffsetAction(int value, ProgressState progressState) {
        offset = value;
        progress = progressState;
    }

    @Override
    public final Object b(Object obj) {
        long j = ((nc1) obj).a;
        Set set = Palettes.PALETTE;
        // Applies only while progress is exactly 0. It uses the low 32 bits plus the offset; for
        // example, 40 + 8 gives 48.
        if (this.progress.getProgress() == 0.0f) {
            int lowHalf = (int) (j & 4294967295L);
            this.progress.setProgress(lowHalf + this.offset);
        }
        return rl3.a;
    }
}
