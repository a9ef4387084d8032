/*
 * Deferred click report for a play action on a carousel tile. When invoked, it builds row and tile
 * descriptions from the row, mode and resolver. It then dispatches a carousel-item-click event
 * through the host's scope with the fixed page, the PLAY target, flags, mode, tag, and
 * host.visible as the hero flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CoreBindingsKt;

public final class PlaybackRequest implements Function0 {
	public final EffectRunner host;

	public final RowHolder wrapper;

	public final Item resolver;

	public final int mode;

	public final int flags;

	public final String tag;

	public PlaybackRequest(EffectRunner callback, RowHolder asset, Item options, int type, int attempt, String reason) {
		this.host = callback;
		this.wrapper = asset;
		this.resolver = options;
		this.mode = type;
		this.flags = attempt;
		this.tag = reason;
	}

	@Override
	public final Object invoke() {
		EffectRunner host = this.host;
		Scope player = host.scope;
		BiPage page = EffectRunner.PAGE;
		Row row = wrapper.row;
		BiRow rowInfo = CoreBindingsKt.biRow(row);
		int type = mode;
		FiveStringRecord itemInfo = CoreBindingsKt.biTile(type, resolver, row);
		ClickTarget clickSource = ClickTarget.PLAY;
		boolean isHero = host.visible;
		player.dispatchListener(CoreBindingsKt.biCarouselItemClick(page, rowInfo, itemInfo, flags, type, clickSource, tag, isHero));
		return Unit.INSTANCE;
	}
}
