/*
 * Resolves a key through a Registry's two maps, key to Track and then Track to MeasureState, and
 * reports whether that item's offset is satisfied.
 */
package unnamed;

public final class LookupEntry {
	
	public final Registry registry;
	public final Object key;
	public final int index;
	
	public LookupEntry(Registry registry,Object key,int index) {
		this.index = index;
		this.registry = registry;
		this.key = key;
	}

	private final void init() {}
	
	public MeasureState findItem() {
		Registry registry = this.registry;
		Track track = (Track) registry.tracks.get(this.key);
		if (track != null) {
			return (MeasureState) registry.items.get(track);
		}
		return null;
	}
	
	public final boolean isSatisfied() {
		int index = this.index;
		boolean booleanValue = true;
		switch(index) {
			// Index 0 skips the lookup and is always satisfied.
			case 0:{
				break;
			}
			default:{
				MeasureState item = findItem();
				// A missing track, item or offset counts as satisfied; only a present offset's
				// evaluate can yield false.
				if (item != null) {
					OffsetValue offset = item.offset;
					if (offset != null) {
						booleanValue = offset.evaluate();
					}
				}
				break;
			}
		}
		return booleanValue;
	}

}
