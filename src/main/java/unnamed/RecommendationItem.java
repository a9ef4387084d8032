/*
 * Recommendation entry that carries either progress or a fallback resume-bar state, never both.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class RecommendationItem extends RecommendationBase {
    public final ResumeBarState fallback;
    public final ProgressInfo progress;

    public RecommendationItem(RecContext recContext, ResourceList resourceList, RecInfo recInfo, ArrayList arrayList) {
        super(recContext, resourceList, recInfo, arrayList);
        // Reads entry 0, so the resource list must not be empty.
        Uri.parse(((ResourceKey) resourceList.get(0)).value);
        long j = recInfo.duration;
        // Progress exists only for a positive duration. Example: a duration of 0 leaves progress
        // null, so the fallback is built with a ProgressInfo of 0 and -1.
        this.progress = j <= 0 ? null : new ProgressInfo(recInfo.position, j, null);
        this.fallback = this.progress == null ? new ResumeBarState(new ProgressInfo(0L, -1L, null)) : null;
    }

    @Override
    public final ProgressInfo getProgress() {
        return this.progress;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final FallbackState getFallback() {
        return this.fallback;
    }
}
