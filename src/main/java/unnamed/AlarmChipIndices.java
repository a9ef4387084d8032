package unnamed;

import kotlin.Pair;

import java.util.List;

/**
 * The positions of the alarm actions among the alarm chips shown (pairs of action id and label),
 * which the alarm click events report; -1 for an action not shown.
 */
public final class AlarmChipIndices {
    public final int snoozeIndex;
    public final int dismissIndex;
    public final int continueIndex;

    public AlarmChipIndices(int snoozeIndex, int dismissIndex, int continueIndex) {
        this.snoozeIndex = snoozeIndex;
        this.dismissIndex = dismissIndex;
        this.continueIndex = continueIndex;
    }

    public static AlarmChipIndices of(List chips) {
        int snooze = -1;
        int dismiss = -1;
        int toMusic = -1;
        for (int index = 0; index < chips.size(); index++) {
            Object id = ((Pair) chips.get(index)).getFirst();
            if ("SNOOZE_ALARM".equals(id)) {
                snooze = index;
            } else if ("DISMISS_ALARM".equals(id)) {
                dismiss = index;
            } else if ("ALARM_TO_MUSIC".equals(id)) {
                toMusic = index;
            }
        }
        return new AlarmChipIndices(snooze, dismiss, toMusic);
    }
}
