/*
 * Deferred listener call whose caseIndex picks the event. 0 calls onSeek with a PositionInfo, 1
 * calls onTimelineChanged with the Timeline held in a Holder, and any other value calls
 * onTracksChanged with a TrackRequest. Each case passes argument as the int.
 */
package unnamed;

public final class CaseCallback implements ResultCallback {
	public final int caseIndex;
	public final Object payload;
	public final int argument;

	/**
	 * Seek shortcut that keeps only index and oldPosition. state and newPosition are not stored.
	 */
	public CaseCallback(PlaybackState3 state, int index, PositionInfo oldPosition, PositionInfo newPosition) {
		this.caseIndex = 0;
		this.argument = index;
		this.payload = oldPosition;
	}

	public CaseCallback(Object payload, int argument, int caseIndex) {
		this.caseIndex = caseIndex;
		this.payload = payload;
		this.argument = argument;
	}

	@Override
	public final void accept2(Object listener) {
		int caseIndex = this.caseIndex;
		int argument = this.argument;
		Object payload = this.payload;
		switch (caseIndex) {
		case 0:
			PositionInfo position = (PositionInfo) payload;
			PlayerEventListener listener1 = (PlayerEventListener) listener;
			listener1.onSeek(position, argument);
			break;
		case 1:
			Holder holder = (Holder) payload;
			PlayerListener listener2 = (PlayerListener) listener;
			listener2.onTimelineChanged((androidx.media3.common.Timeline) holder.value, argument);
			break;
		default:
			TrackRequest request = (TrackRequest) payload;
			listener2 = (PlayerListener) listener;
			listener2.onTracksChanged(request, argument);
			break;
		}
	}
}
