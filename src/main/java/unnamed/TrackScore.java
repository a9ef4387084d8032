/*
 * Scores one track of a group against selection parameters and a selected audio language, and
 * orders such scores. The constructor derives flag bits, the first matching preferred language, a
 * role match count, a label score and an eligibility value. size() reports that eligibility as 0
 * or 1, canMerge always answers false, and compareTo feeds the fields through a comparison chain
 * in a fixed order.
 */
package unnamed;

public final class TrackScore extends SlotOperation implements Comparable {
    public final boolean formatSupported;
    public final boolean hasDefaultFlag;
    public final boolean hasForcedFlag;
    public final int languageIndex;
    public final boolean hasBitrateFlag;
    public final int selectionEligibility;
    public final int labelScore;

    public final int languageScore;

    public final int roleScore;

    public TrackScore(int index, vh3 group, int trackIndex, pc0 parameters, int formatSupport, String selectedAudioLanguage) {
        super(index, group, trackIndex);
        String language;
        this.formatSupported = el.m(formatSupport, false);
        int selectionFlags = slot.flags;
        parameters.getClass();
        t91 preferredLanguages = parameters.n;
        // Bit 1 of the selection flags marks the track as default and bit 2 marks it as forced.
        this.hasDefaultFlag = (selectionFlags & 1) != 0;
        this.hasForcedFlag = (selectionFlags & 2) != 0;
        // An empty preference list is searched as a single empty language.
        t91 preferredLanguagesWithUndefined =
                preferredLanguages.isEmpty() ? t91.n("") : preferredLanguages;
        // Stays at Integer.MAX_VALUE with score 0 when no preference scores above zero. Example:
        // preferences en, de where only de scores 2 give index 1 and score 2; the loop stops at
        // the first positive score.
        int bestLanguageIndex = Integer.MAX_VALUE;
        int bestLanguageScore = 0;
        for (int i = 0; i < preferredLanguagesWithUndefined.size(); i++) {
            language = (String) preferredLanguagesWithUndefined.get(i);
            int score = wc0.b(slot, language, false);
            if (score > 0) {
                bestLanguageIndex = i;
                bestLanguageScore = score;
                break;
            }
        }
        languageIndex = bestLanguageIndex;
        languageScore = bestLanguageScore;
        int roleFlags = slot.roleFlags;
        int preferredRoleFlags = parameters.o;
        ReversibleComparator ordering = wc0.j;
        // Example: role bits 0110 against preferred 0100 score 1 common bit; non-zero role bits
        // equal to the preferred ones score Integer.MAX_VALUE; role bits 0 score 0.
        roleScore =
                (roleFlags == 0 || roleFlags != preferredRoleFlags)
                        ? Integer.bitCount(roleFlags & preferredRoleFlags)
                        : Integer.MAX_VALUE;
        hasBitrateFlag = (slot.roleFlags & 1088) != 0;
        String languageWithoutSelectionInfo = wc0.e(selectedAudioLanguage);
        // When wc0.e gives null for the selected language, the label score is computed with the
        // undefined language allowed.
        boolean allowUndefinedLanguage = languageWithoutSelectionInfo == null;
        labelScore =
                wc0.b(
                        slot, selectedAudioLanguage,
                        allowUndefinedLanguage);

        // The track is allowed when the language matched, when there are no preferences but a role
        // bit matched, when it is default, or when it is forced and its label scored. The
        // emptiness check uses the original preference list, not the padded one.
        boolean allowedAudioMixedMimeTypes =
                languageScore > 0 || (preferredLanguages.isEmpty() && roleScore > 0)
                        || hasDefaultFlag || (hasForcedFlag && labelScore > 0);
        // Eligibility is 1 only when el.m accepts the format support under parameters.w and the
        // rule above allows the track.
        selectionEligibility =
                ((el.m(formatSupport, parameters.w)) && allowedAudioMixedMimeTypes ? 1 : 0);
    }

    @Override
    public final boolean canMerge(SlotOperation operation) {
        TrackScore candidate = (TrackScore) operation;
        // Always false, whatever the other operation; the cast still fails for an argument that is
        // not a TrackScore.
        return false;
    }

    @Override
    public final int compareTo(Object o) {
        return compareCandidates((TrackScore) o);
    }

    @Override
    public final int size() {
        return selectionEligibility;
    }

    public final int compareCandidates(TrackScore other) {
        y12 ordering = y12.m;
        y12 languageOrdering = y12.n;
        // Fields enter the chain in this order: format support, language index with
        // languageOrdering, language score, role score, default flag, forced flag and label score.
        // The forced flag uses languageOrdering when the language matched and ordering otherwise.
        tz chain =
                tz.a.c(this.formatSupported, other.formatSupported);
        chain =
                chain
                        .b(this.languageIndex, other.languageIndex, languageOrdering)
                        .a(this.languageScore, other.languageScore)
                        .a(this.roleScore, other.roleScore)
                        .c(this.hasDefaultFlag, other.hasDefaultFlag)
                        .b(
                                this.hasForcedFlag,
                                other.hasForcedFlag,
                                this.languageScore != 0 ? languageOrdering : ordering)
                        .a(this.labelScore, other.labelScore);
        // The bitrate flag only breaks ties when no role flags matched.
        return (this.roleScore == 0 ? chain.d(this.hasBitrateFlag, other.hasBitrateFlag) : chain).e();
    }
}
