package unnamed;

import java.util.List;

/**
 * One pointer event handed to the pointer-input nodes: its samples (one per pointer) and its
 * phase (1 press, 2 release, 3 move, 4 enter, 5 exit), which the nodes may change.
 */
public final class SampleList {
    public final List<TouchSample> samples;
    public final PointerEventContext context;
    public int phase;

    public SampleList(List<TouchSample> samples, PointerEventContext context) {
        this.samples = samples;
        this.context = context;
        this.phase = phaseOf(samples);
    }

    /** A pointer that went up makes a release, one that went down a press; else it is a move. */
    private static int phaseOf(List<TouchSample> samples) {
        for (int i = 0; i < samples.size(); i++) {
            TouchSample sample = samples.get(i);
            if (sample.previousPressed && !sample.pressed) {
                return 2;
            }
            if (!sample.previousPressed && sample.pressed) {
                return 1;
            }
        }
        return 3;
    }
}
