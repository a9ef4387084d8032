/*
 * Calls one of two Now Playing button composables with the arguments captured at construction and
 * the composer it is given. changeFlags picks the button: 0 calls SkipButton, and any other value
 * calls ThumbsButton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
	public final int changeFlags;
	public final RequestContext style;
	public final NpUiState header;
	public final boolean enabled;
	public final PayloadB modifier;
	public final Float weight;
	public final int changed;

	public ComposableWrapper2(RequestContext requestContext, NpUiState npUiState, boolean z, PayloadB payloadB, Float f, int i, int i2) {
		this.changeFlags = i2;
		this.style = requestContext;
		this.header = npUiState;
		this.enabled = z;
		this.modifier = payloadB;
		this.weight = f;
		this.changed = i;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (this.changeFlags) {
			case 0:
				Composer composer1 = (Composer) composer;
				((Integer) changed).getClass();
				// The lowest bit of the stored changed flags is set before they are spread, the
				// same in both branches.
				int bitsSpread = UiUtils.spreadBits(this.changed | 1);
				NowPlayingComposablesKt.SkipButton(this.style, this.header, this.enabled, this.modifier, this.weight, composer1, bitsSpread);
				return Unit.INSTANCE;
			default:
				Composer composer2 = (Composer) composer;
				((Integer) changed).getClass();
				int bitsSpread2 = UiUtils.spreadBits(this.changed | 1);
				NowPlayingComposablesKt.ThumbsButton(this.style, this.header, this.enabled, this.modifier, this.weight, composer2, bitsSpread2);
				return Unit.INSTANCE;
		}
	}
}
