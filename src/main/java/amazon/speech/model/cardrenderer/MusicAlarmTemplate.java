package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class MusicAlarmTemplate extends Template {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MusicAlarmTemplate)) {
            return false;
        }
        MusicAlarmTemplate otherMusicAlarmTemplate = (MusicAlarmTemplate) other;
        return Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
