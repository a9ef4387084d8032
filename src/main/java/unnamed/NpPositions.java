package unnamed;

/**
 * Holds one mutable int per control. Changing a field after the object is used as a hash key makes
 * that entry unreachable.
 */
public final class NpPositions {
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NpPositions)) {
            return false;
        }
        NpPositions npPositions = (NpPositions) obj;
        // A new field must be added here, in hashCode and in toString, to keep the three in step.
        return this.thumbs == npPositions.thumbs && this.progressBar == npPositions.progressBar && this.seekForward == npPositions.seekForward && this.seekBackward == npPositions.seekBackward && this.closedCaptions == npPositions.closedCaptions && this.displayMode == npPositions.displayMode && this.continueAlarm == npPositions.continueAlarm && this.shuffle == npPositions.shuffle && this.previous == npPositions.previous && this.play == npPositions.play && this.next == npPositions.next && this.repeat == npPositions.repeat && this.dismiss == npPositions.dismiss && this.snooze == npPositions.snooze && this.roundPrevious == npPositions.roundPrevious && this.roundPlayPause == npPositions.roundPlayPause && this.roundNext == npPositions.roundNext && this.roundSeekBackward == npPositions.roundSeekBackward && this.roundSeekForward == npPositions.roundSeekForward && this.scrubJumpBackward == npPositions.scrubJumpBackward && this.scrubJumpForward == npPositions.scrubJumpForward;
    }

    @Override
    public final int hashCode() {
        int i = this.thumbs;
        // Folds fields in the same order equals lists them, from thumbs to scrubJumpForward, with
        // 31 as the multiplier.
        return Integer.hashCode(this.scrubJumpForward) + CommonUtils.hashInt(this.scrubJumpBackward, CommonUtils.hashInt(this.roundSeekForward, CommonUtils.hashInt(this.roundSeekBackward, CommonUtils.hashInt(this.roundNext, CommonUtils.hashInt(this.roundPlayPause, CommonUtils.hashInt(this.roundPrevious, CommonUtils.hashInt(this.snooze, CommonUtils.hashInt(this.dismiss, CommonUtils.hashInt(this.repeat, CommonUtils.hashInt(this.next, CommonUtils.hashInt(this.play, CommonUtils.hashInt(this.previous, CommonUtils.hashInt(this.shuffle, CommonUtils.hashInt(this.continueAlarm, CommonUtils.hashInt(this.displayMode, CommonUtils.hashInt(this.closedCaptions, CommonUtils.hashInt(this.seekBackward, CommonUtils.hashInt(this.seekForward, CommonUtils.hashInt(this.progressBar, i * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NpPositions(thumbs=");
        sb.append(IntText.format(this.thumbs));
        sb.append(", progressBar=");
        sb.append(IntText.format(this.progressBar));
        sb.append(", seekForward=");
        sb.append(IntText.format(this.seekForward));
        sb.append(", seekBackward=");
        sb.append(IntText.format(this.seekBackward));
        sb.append(", closedCaptions=");
        sb.append(IntText.format(this.closedCaptions));
        sb.append(", displayMode=");
        sb.append(IntText.format(this.displayMode));
        sb.append(", continueAlarm=");
        sb.append(IntText.format(this.continueAlarm));
        sb.append(", shuffle=");
        sb.append(IntText.format(this.shuffle));
        sb.append(", previous=");
        sb.append(IntText.format(this.previous));
        sb.append(", play=");
        sb.append(IntText.format(this.play));
        sb.append(", next=");
        sb.append(IntText.format(this.next));
        sb.append(", repeat=");
        sb.append(IntText.format(this.repeat));
        sb.append(", dismiss=");
        sb.append(IntText.format(this.dismiss));
        sb.append(", snooze=");
        sb.append(IntText.format(this.snooze));
        sb.append(", roundPrevious=");
        sb.append(IntText.format(this.roundPrevious));
        sb.append(", roundPlayPause=");
        sb.append(IntText.format(this.roundPlayPause));
        sb.append(", roundNext=");
        sb.append(IntText.format(this.roundNext));
        sb.append(", roundSeekBackward=");
        sb.append(IntText.format(this.roundSeekBackward));
        sb.append(", roundSeekForward=");
        sb.append(IntText.format(this.roundSeekForward));
        sb.append(", scrubJumpBackward=");
        sb.append(IntText.format(this.scrubJumpBackward));
        sb.append(", scrubJumpForward=");
        sb.append(IntText.format(this.scrubJumpForward));
        sb.append(')');
        return sb.toString();
    }
}
