package unnamed;

public final class ActionFactory implements Alignment {

	public final Path2 source;

	public ActionFactory(Path2 source) {
		this.source = source;
	}

	@Override
	public final Outline createOutline(long size, LayoutDirection dir, Density density) {
		// size, dir and density are ignored; each call wraps the same source in a new
		// StateAdapter.
		return new StateAdapter(source);
	}

}
