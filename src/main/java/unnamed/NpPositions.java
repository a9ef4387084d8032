/*
 * Mutable holder of 21 int slots, one per now-playing control, with value-based equals, hashCode
 * and toString. equals and hashCode both cover all 21 fields in the same order, starting with
 * thumbs, so equal instances always hash alike. toString prints each slot as unsigned.
 */
package unnamed;

public final class NpPositions {
    /**
     * Slots default to 0 and are public, so any caller can change them. An instance changed after
     * being put in a hash-based collection hashes differently there. A new slot must also be added
     * to equals, hashCode and toString.
     */
    public int closedCaptions;
    public int continueAlarm;
    public int displayMode;
    public int dismiss;
    public int next;
    public int play;
    public int previous;
    public int progressBar;
    public int repeat;
    public int roundNext;
    public int roundPlayPause;
    public int roundPrevious;
    public int roundSeekBackward;
    public int roundSeekForward;
    public int scrubJumpBackward;
    public int scrubJumpForward;
    public int seekBackward;
    public int seekForward;
    public int shuffle;
    public int snooze;
    public int thumbs;

    /**
     * Compares all 21 slots with ==, in the order thumbs, progressBar, seek, captions, display,
     * alarm, shuffle and transport buttons, then round and scrub slots. This order differs from
     * the alphabetical field declarations.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NpPositions)) {
            return false;
        }
        NpPositions npPositions = (NpPositions) obj;
        return this.thumbs == npPositions.thumbs && this.progressBar == npPositions.progressBar && this.seekForward == npPositions.seekForward && this.seekBackward == npPositions.seekBackward && this.closedCaptions == npPositions.closedCaptions && this.displayMode == npPositions.displayMode && this.continueAlarm == npPositions.continueAlarm && this.shuffle == npPositions.shuffle && this.previous == npPositions.previous && this.play == npPositions.play && this.next == npPositions.next && this.repeat == npPositions.repeat && this.dismiss == npPositions.dismiss && this.snooze == npPositions.snooze && this.roundPrevious == npPositions.roundPrevious && this.roundPlayPause == npPositions.roundPlayPause && this.roundNext == npPositions.roundNext && this.roundSeekBackward == npPositions.roundSeekBackward && this.roundSeekForward == npPositions.roundSeekForward && this.scrubJumpBackward == npPositions.scrubJumpBackward && this.scrubJumpForward == npPositions.scrubJumpForward;
    }

    /**
     * Starts from thumbs times 31. It then nests CommonUtils.hashInt calls outward from
     * progressBar through scrubJumpBackward, each taking 31 as its last argument. It finally adds
     * the hash of scrubJumpForward. The nesting follows the same field order as equals.
     */
    @Override
    public final int hashCode() {
        int i = this.thumbs;
        return Integer.hashCode(this.scrubJumpForward) + CommonUtils.hashInt(this.scrubJumpBackward, CommonUtils.hashInt(this.roundSeekForward, CommonUtils.hashInt(this.roundSeekBackward, CommonUtils.hashInt(this.roundNext, CommonUtils.hashInt(this.roundPlayPause, CommonUtils.hashInt(this.roundPrevious, CommonUtils.hashInt(this.snooze, CommonUtils.hashInt(this.dismiss, CommonUtils.hashInt(this.repeat, CommonUtils.hashInt(this.next, CommonUtils.hashInt(this.play, CommonUtils.hashInt(this.previous, CommonUtils.hashInt(this.shuffle, CommonUtils.hashInt(this.continueAlarm, CommonUtils.hashInt(this.displayMode, CommonUtils.hashInt(this.closedCaptions, CommonUtils.hashInt(this.seekBackward, CommonUtils.hashInt(this.seekForward, CommonUtils.hashInt(this.progressBar, i * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Example: a slot holding -1 prints as 4294967295, because Integer.toUnsignedString reads the
     * bits as an unsigned 32-bit value.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NpPositions(thumbs=");
        sb.append(Integer.toUnsignedString(this.thumbs));
        sb.append(", progressBar=");
        sb.append(Integer.toUnsignedString(this.progressBar));
        sb.append(", seekForward=");
        sb.append(Integer.toUnsignedString(this.seekForward));
        sb.append(", seekBackward=");
        sb.append(Integer.toUnsignedString(this.seekBackward));
        sb.append(", closedCaptions=");
        sb.append(Integer.toUnsignedString(this.closedCaptions));
        sb.append(", displayMode=");
        sb.append(Integer.toUnsignedString(this.displayMode));
        sb.append(", continueAlarm=");
        sb.append(Integer.toUnsignedString(this.continueAlarm));
        sb.append(", shuffle=");
        sb.append(Integer.toUnsignedString(this.shuffle));
        sb.append(", previous=");
        sb.append(Integer.toUnsignedString(this.previous));
        sb.append(", play=");
        sb.append(Integer.toUnsignedString(this.play));
        sb.append(", next=");
        sb.append(Integer.toUnsignedString(this.next));
        sb.append(", repeat=");
        sb.append(Integer.toUnsignedString(this.repeat));
        sb.append(", dismiss=");
        sb.append(Integer.toUnsignedString(this.dismiss));
        sb.append(", snooze=");
        sb.append(Integer.toUnsignedString(this.snooze));
        sb.append(", roundPrevious=");
        sb.append(Integer.toUnsignedString(this.roundPrevious));
        sb.append(", roundPlayPause=");
        sb.append(Integer.toUnsignedString(this.roundPlayPause));
        sb.append(", roundNext=");
        sb.append(Integer.toUnsignedString(this.roundNext));
        sb.append(", roundSeekBackward=");
        sb.append(Integer.toUnsignedString(this.roundSeekBackward));
        sb.append(", roundSeekForward=");
        sb.append(Integer.toUnsignedString(this.roundSeekForward));
        sb.append(", scrubJumpBackward=");
        sb.append(Integer.toUnsignedString(this.scrubJumpBackward));
        sb.append(", scrubJumpForward=");
        sb.append(Integer.toUnsignedString(this.scrubJumpForward));
        sb.append(')');
        return sb.toString();
    }
}
