/*
 * Wraps a TrackSelection together with its own track group list. Almost every call goes straight
 * to the wrapped selection, but getTrackGroup and the format lookups use the wrapper's list.
 * getFormat and getSelectedFormat first ask the wrapped selection for a group index and then read
 * that entry of the wrapper's tracks array. indexOf goes the other way: it finds the format's
 * index in the wrapper's list and lets the wrapped selection translate it. Equality and hashing
 * cover both the selection and the list.
 */
package unnamed;

import java.util.List;

public final class DelegatingTrackSelection implements TrackSelection {
    /**
     * The wrapped selection, which decides indices, blacklisting, reasons and all lifecycle calls.
     */
    public final TrackSelection selection;
    /**
     * The track group whose tracks array supplies the formats this wrapper reports.
     */
    public final TrackGroupList trackGroups;

    public DelegatingTrackSelection(TrackSelection trackSelection, TrackGroupList trackGroupList) {
        this.selection = trackSelection;
        this.trackGroups = trackGroupList;
    }

    @Override
    public final boolean canSwitch(long j, MediaChunk mediaChunk, List list) {
        return this.selection.canSwitch(j, mediaChunk, list);
    }

    @Override
    public final void onPlayingChanged(boolean z) {
        this.selection.onPlayingChanged(z);
    }

    @Override
    public final boolean blacklist(int i, long j) {
        return this.selection.blacklist(i, j);
    }

    @Override
    public final Format getFormat(int i) {
        // A selection index becomes a group index through the wrapped selection; for example, if
        // index 1 maps to group index 3, the result is tracks[3]. A group index outside the array
        // throws ArrayIndexOutOfBoundsException.
        return this.trackGroups.tracks[this.selection.getIndexInTrackGroup(i)];
    }

    @Override
    public final void disable() {
        this.selection.disable();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two wrappers are equal only when both the wrapped selections and the track groups
            // are equal.
            return (obj instanceof DelegatingTrackSelection) && this.selection.equals(((DelegatingTrackSelection) obj).selection) && this.trackGroups.equals(((DelegatingTrackSelection) obj).trackGroups);
        }
        return true;
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.selection.getIndexInTrackGroup(i);
    }

    @Override
    public final void updateSelectedTrack(long j, long j2, long j3, List list, MediaChunkIterator[] mediaChunkIteratorArr) {
        this.selection.updateSelectedTrack(j, j2, j3, list, mediaChunkIteratorArr);
    }

    @Override
    public final int evaluateQueueSize(long j, List list) {
        return this.selection.evaluateQueueSize(j, list);
    }

    @Override
    public final int hashCode() {
        // The constant 527 is 17 times 31, so the hash is (17 times 31 plus group hash) times 31
        // plus selection hash.
        return ((this.trackGroups.hashCode() + 527) * 31) + this.selection.hashCode();
    }

    @Override
    public final void reset() {
        this.selection.reset();
    }

    @Override
    public final int getSelectedIndex() {
        return this.selection.getSelectedIndex();
    }

    @Override
    public final TrackGroupList getTrackGroup() {
        // Returns the wrapper's list, not whatever group the wrapped selection holds.
        return this.trackGroups;
    }

    @Override
    public final Format getSelectedFormat() {
        // Maps the wrapped selection's current index to a track index in this wrapper's tracks.
        return this.trackGroups.tracks[this.selection.getIndexInTrackGroup(this.selection.getSelectedIndex())];
    }

    @Override
    public final int length() {
        return this.selection.length();
    }

    @Override
    public final int getReason() {
        return this.selection.getReason();
    }

    @Override
    public final int getPriority() {
        return this.selection.getPriority();
    }

    @Override
    public final int indexOf(Format format) {
        // The format is looked up in the wrapper's list first and the resulting index is then
        // translated by the wrapped selection.
        return this.selection.translateIndex(this.trackGroups.indexOf(format));
    }

    @Override
    public final boolean isBlacklisted(int i, long j) {
        return this.selection.isBlacklisted(i, j);
    }

    @Override
    public final void setPlaybackSpeed(float f) {
        this.selection.setPlaybackSpeed(f);
    }

    @Override
    public final Object getSelectionData() {
        return this.selection.getSelectionData();
    }

    @Override
    public final void enable() {
        // Lifecycle calls such as enable, disable, reset and release act only on the wrapped
        // selection; the wrapper keeps no state of its own to update.
        this.selection.enable();
    }

    @Override
    public final void release() {
        this.selection.release();
    }

    @Override
    public final int translateIndex(int i) {
        return this.selection.translateIndex(i);
    }
}
