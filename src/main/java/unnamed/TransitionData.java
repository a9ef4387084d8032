/*
 * An immutable value made of four optional effects, a hold flag and a map of effects. The bitmask
 * constructor picks its defaults and then delegates to the six-argument constructor, which stores
 * its arguments as given. equals and hashCode cover all six fields, and toString also prints a
 * veil entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeEffect fade;
    public final SlideEffect slide;
    public final ChangeSizeEffect changeSize;
    public final ScaleEffect scale;
    public final boolean hold;
    public final Map effectsMap;

    /**
     * hold has no argument of its own: it depends only on bit 32, so i = 0 keeps every argument
     * and gives hold true.
     */
    public TransitionData(FadeEffect fadeEffect, SlideEffect slideEffect,
                          ChangeSizeEffect changeSizeEffect, ScaleEffect scaleEffect,
                          LinkedHashMap linkedHashMap, int i) {
        // Each set bit in i discards its argument: 1, 2, 4 and 8 null the effects, 32 makes hold
        // false, and 64 uses ContentAlignment.DEFAULT for the map. Bit 16 is never read. Example: i
        // = 33 gives a null fade and hold false.
        this(
                (i & 1) != 0 ? null : fadeEffect,
                (i & 2) != 0 ? null : slideEffect,
                (i & 4) != 0 ? null : changeSizeEffect,
                (i & 8) != 0 ? null : scaleEffect,
                (i & 32) == 0,
                (i & 64) != 0 ? ContentAlignment.DEFAULT : linkedHashMap
        );
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order. The nullable effects go through
        // Intrinsics.areEqual, which counts two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof TransitionData)) return false;
        TransitionData transitionData = (TransitionData) other;
        if (!Intrinsics.areEqual(this.fade, transitionData.fade)) return false;
        if (!Intrinsics.areEqual(this.slide, transitionData.slide)) return false;
        if (!Intrinsics.areEqual(this.changeSize, transitionData.changeSize)) return false;
        if (!Intrinsics.areEqual(this.scale, transitionData.scale)) return false;
        if (this.hold != transitionData.hold) return false;
        return Intrinsics.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    @Override
    public final int hashCode() {
        FadeEffect fadeEffect = this.fade;
        // Each null effect hashes as 0. After scale, the running value is multiplied by 31 twice
        // before hashBoolean mixes in hold, and then the map's hash is added. A null effectsMap
        // makes this throw NullPointerException, whereas equals accepts it.
        int result = (fadeEffect == null ? 0 : fadeEffect.hashCode()) * 31;
        SlideEffect slideEffect = this.slide;
        result = (result + (slideEffect == null ? 0 : slideEffect.hashCode())) * 31;
        ChangeSizeEffect changeSizeEffect = this.changeSize;
        result = (result + (changeSizeEffect == null ? 0 : changeSizeEffect.hashCode())) * 31;
        ScaleEffect scaleEffect = this.scale;
        result = (result + (scaleEffect != null ? scaleEffect.hashCode() : 0)) * 31 * 31;
        result = CommonUtils.hashBoolean(result, 31, this.hold);
        return result + this.effectsMap.hashCode();
    }

    @Override
    public final String toString() {
        // veil is printed as the literal null, and no field holds it.
        return "TransitionData(fade=" + this.fade +
                ", slide=" + this.slide +
                ", changeSize=" + this.changeSize +
                ", scale=" + this.scale +
                ", veil=" + null +
                ", hold=" + this.hold +
                ", effectsMap=" + this.effectsMap + ")";
    }

    /**
     * Stores each argument as given, with no null checks, so effectsMap is the caller's own Map
     * instance.
     */
    public TransitionData(FadeEffect fadeEffect, SlideEffect slideEffect,
                          ChangeSizeEffect changeSizeEffect, ScaleEffect scaleEffect,
                          boolean hold, Map effectsMap) {
        this.fade = fadeEffect;
        this.slide = slideEffect;
        this.changeSize = changeSizeEffect;
        this.scale = scaleEffect;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }
}
