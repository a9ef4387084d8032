/*
 * Gives the music-alarm template its equality and hash rules. Any object that is not a
 * MusicAlarmTemplate is unequal, and every instance hashes to 0.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class MusicAlarmTemplate extends Template {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MusicAlarmTemplate)) {
            return false;
        }
        MusicAlarmTemplate otherMusicAlarmTemplate = (MusicAlarmTemplate) other;
        return EqualsHelper.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
