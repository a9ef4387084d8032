/*
 * Wraps another source and shifts the positions of both translated points by timing.offset,
 * leaving their times unchanged. With offset 100, positions 0 and 50 become 100 and 150.
 */
package unnamed;

public final class OffsetTimeSource extends BaseSource {
	public final TimeRange timing;
	public final Source source;

	public OffsetTimeSource(TimeRange source, Source sink, Source next) {
		super(sink);
		this.timing = source;
		this.source = next;
	}

	@Override
	public final ValuePair translate(long timeUs) {
		ValuePair points = source.translate(timeUs);
		TimeAndPosition lower = points.first;
		TimeAndPosition upper = points.second;
		long offset = timing.offset;
		return new ValuePair(
				new TimeAndPosition(lower.timeUs, lower.position + offset),
				new TimeAndPosition(upper.timeUs, upper.position + offset));
	}
}
