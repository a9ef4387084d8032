/*
 * Immutable set of six boolean flags (liked, disliked, shuffle, repeat, captions,
 * motionBackground) with field-wise equality, a chained hash and a readable string form.
 */
package unnamed;

public final class MoreFacts {
    public final boolean liked;
    public final boolean disliked;
    public final boolean shuffle;
    public final boolean repeat;
    public final boolean captions;
    public final boolean motionBackground;

    public MoreFacts(boolean liked, boolean disliked, boolean shuffle, boolean repeat, boolean captions, boolean motionBackground) {
        this.liked = liked;
        this.disliked = disliked;
        this.shuffle = shuffle;
        this.repeat = repeat;
        this.captions = captions;
        this.motionBackground = motionBackground;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreFacts)) {
            return false;
        }
        MoreFacts moreFacts = (MoreFacts) obj;
        // Equal only when all six flags match pairwise.
        if (this.liked != moreFacts.liked || this.disliked != moreFacts.disliked || this.shuffle != moreFacts.shuffle || this.repeat != moreFacts.repeat || this.captions != moreFacts.captions || this.motionBackground != moreFacts.motionBackground) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds liked through captions in declaration order, each step through hashBoolean with
        // multiplier 31, then adds motionBackground's Boolean.hashCode; reordering the calls
        // changes every hash.
        return Boolean.hashCode(this.motionBackground) + CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(Boolean.hashCode(this.liked) * 31, 31, this.disliked), 31, this.shuffle), 31, this.repeat), 31, this.captions);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MoreFacts(liked=");
        sb.append(this.liked);
        sb.append(", disliked=");
        sb.append(this.disliked);
        sb.append(", shuffle=");
        // Writes shuffle, the repeat label, repeat and the captions label in one call, so the
        // string keeps the order liked, disliked, shuffle, repeat, captions, motionBackground.
        CommonUtils.appendBooleans(sb, this.shuffle, ", repeat=", this.repeat, ", captions=");
        sb.append(this.captions);
        sb.append(", motionBackground=");
        sb.append(this.motionBackground);
        sb.append(")");
        return sb.toString();
    }
}
