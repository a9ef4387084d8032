package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CoreBindingsKt;

public final class PlaybackRequest implements Function0 {
	public final PlaybackHost host;

	public final Wrapper wrapper;

	public final Item resolver;

	public final int mode;

	public final int flags;

	public final String tag;

	public PlaybackRequest(PlaybackHost callback, Wrapper asset, Item options, int type, int attempt, String reason) {
		this.host = callback;
		this.wrapper = asset;
		this.resolver = options;
		this.mode = type;
		this.flags = attempt;
		this.tag = reason;
	}

	@Override
	public final Object invoke() {
		PlaybackHost host = this.host;
		Scope player = host.scope;
		BiPage page = PlaybackHost.pageInfo;
		Row row = wrapper.row;
		InterfaceMethodImpl2 rowInfo = CoreBindingsKt.biRow(row);
		int type = mode;
		InterfaceMethodSignature6 itemInfo = CoreBindingsKt.biTile(type, resolver, row);
		ClickSource clickSource = ClickSource.PLAY;
		boolean isHero = host.isHero;
		player.record(CoreBindingsKt.biCarouselItemClick(page, rowInfo, itemInfo, flags, type, clickSource, tag, isHero));
		return Unit.INSTANCE;
	}
}
