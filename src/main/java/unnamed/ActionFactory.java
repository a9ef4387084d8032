package unnamed;

public final class ActionFactory implements Alignment {

	public final Path2 source;

	public ActionFactory(Path2 source) {
		this.source = source;
	}

	@Override
	public final TsUtil create(long nodeId, LayoutDirection dir, Scope scope) {
		// nodeId, dir and scope are ignored; each call wraps the same source in a new
		// StateAdapter.
		return new StateAdapter(source);
	}

}
