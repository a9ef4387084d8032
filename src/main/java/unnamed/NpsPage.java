/*
 * Immutable value for one page's state, made of optional objects, several lists, an int bit field
 * and five flags. equals compares every field, hashCode folds every field into a running total
 * multiplied by 31, and toString prints every field in declaration order. The nullable object
 * fields contribute 0 to the hash when null. extensions, belowFold, pageLinks and timings are
 * dereferenced without a null check in hashCode, so they must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NpsPage {
    public final CloudItem cloud;
    public final UpsellInfo upsell;
    public final int promptSections;
    public final UpsellFailure upsellRefused;
    public final List extensions;
    public final List belowFold;
    public final List pageLinks;
    public final NamedEntries alarm;
    public final boolean devicePicker;
    public final boolean configured;
    public final boolean complete;
    public final boolean cloudSettled;
    public final boolean failed;
    public final List timings;
    public final LyricsViewedState lyricsViewed;

    /**
     * The five booleans are assigned in order: z to devicePicker, z2 to configured, z3 to
     * complete, z4 to cloudSettled and z5 to failed.
     */
    public NpsPage(CloudItem cloudItem, UpsellInfo upsellInfo, int i, UpsellFailure upsellFailure, List list, List belowFold, List pageLinks, NamedEntries alarmInfo, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, List list2, LyricsViewedState lyricsViewedState) {
        this.cloud = cloudItem;
        this.upsell = upsellInfo;
        this.promptSections = i;
        this.upsellRefused = upsellFailure;
        this.extensions = list;
        this.belowFold = belowFold;
        this.pageLinks = pageLinks;
        this.alarm = alarmInfo;
        this.devicePicker = z;
        this.configured = z2;
        this.complete = z3;
        this.cloudSettled = z4;
        this.failed = z5;
        this.timings = list2;
        this.lyricsViewed = lyricsViewedState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NpsPage)) {
            return false;
        }
        NpsPage npsPage = (NpsPage) obj;
        // upsellRefused is compared with ==, so two pages are equal only if they hold the same
        // UpsellFailure instance. The other object fields use areEqual, which treats two nulls as
        // equal.
        return Intrinsics.areEqual(this.cloud, npsPage.cloud) && Intrinsics.areEqual(this.upsell, npsPage.upsell) && this.promptSections == npsPage.promptSections && this.upsellRefused == npsPage.upsellRefused && Intrinsics.areEqual(this.extensions, npsPage.extensions) && Intrinsics.areEqual(this.belowFold, npsPage.belowFold) && Intrinsics.areEqual(this.pageLinks, npsPage.pageLinks) && Intrinsics.areEqual(this.alarm, npsPage.alarm) && this.devicePicker == npsPage.devicePicker && this.configured == npsPage.configured && this.complete == npsPage.complete && this.cloudSettled == npsPage.cloudSettled && this.failed == npsPage.failed && Intrinsics.areEqual(this.timings, npsPage.timings) && Intrinsics.areEqual(this.lyricsViewed, npsPage.lyricsViewed);
    }

    public final int hashCode() {
        CloudItem cloudItem = this.cloud;
        int hashCode = (cloudItem == null ? 0 : cloudItem.hashCode()) * 31;
        UpsellInfo upsellInfo = this.upsell;
        // promptSections is folded in by CommonUtils.hashInt with the same multiplier of 31 used
        // in the other steps.
        int hashInt = CommonUtils.hashInt(this.promptSections, (hashCode + (upsellInfo == null ? 0 : upsellInfo.hashCode())) * 31, 31);
        UpsellFailure upsellFailure = this.upsellRefused;
        int hashCode2 = (this.pageLinks.hashCode() + ((this.belowFold.hashCode() + ((this.extensions.hashCode() + ((hashInt + (upsellFailure == null ? 0 : upsellFailure.hashCode())) * 31)) * 31)) * 31)) * 31;
        NamedEntries alarmInfo = this.alarm;
        // The flags are chained in the same order that equals checks them, starting from the total
        // that includes alarm.
        int flagsHash = CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean((hashCode2 + (alarmInfo != null ? alarmInfo.hashCode() : 0)) * 31, 31, this.devicePicker), 31, this.configured), 31, this.complete), 31, this.cloudSettled), 31, this.failed);
        int timingsHash = (this.timings.hashCode() + flagsHash) * 31;
        LyricsViewedState lyricsViewedState = this.lyricsViewed;
        return timingsHash + (lyricsViewedState != null ? lyricsViewedState.hashCode() : 0);
    }

    public final String toString() {
        // promptSections is printed as unsigned, so a negative bit field such as -1 shows as
        // 4294967295.
        String sections = Integer.toUnsignedString(this.promptSections);
        StringBuilder m = new StringBuilder("NpsPage(cloud=");
        m.append(this.cloud);
        m.append(", upsell=");
        m.append(this.upsell);
        m.append(", promptSections=");
        m.append(sections);
        m.append(", upsellRefused=");
        m.append(this.upsellRefused);
        m.append(", extensions=");
        m.append(this.extensions);
        m.append(", belowFold=");
        m.append(this.belowFold);
        m.append(", pageLinks=");
        m.append(this.pageLinks);
        m.append(", alarm=");
        m.append(this.alarm);
        m.append(", devicePicker=");
        // Each appendBooleans call gets two flag values, each followed by the label of the next
        // field, so the output keeps the field order from devicePicker through failed.
        CommonUtils.appendBooleans(m, this.devicePicker, ", configured=", this.configured, ", complete=");
        CommonUtils.appendBooleans(m, this.complete, ", cloudSettled=", this.cloudSettled, ", failed=");
        m.append(this.failed);
        m.append(", timings=");
        m.append(this.timings);
        m.append(", lyricsViewed=");
        m.append(this.lyricsViewed);
        m.append(")");
        return m.toString();
    }
}
