/*
 * Handles a tap on one carousel entry by asking the native core what the tap means and then acting
 * on the answer. invoke reads the current index from indexState, passes it with this carouselIndex
 * to the native browse-carousel-tap function, checks the call status and lifts the returned buffer
 * into a two-case result. One case moves the selection through Streams.selectCarouselItem using
 * the captured state holders and settings, and the other reports an item click to tapListener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.TwoIntVariantConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class CarouselTapAction implements Function0 {
	public final int carouselIndex;
	public final ItemActions tapListener;
	public final MutableValue indexState;
	public final CoroutineScope scope;
	public final MutableValue selectedState;
	public final MutableValue focusState;
	public final boolean expanded;
	public final AnimatableState navigator;
	public final CarouselSpec analytics;
	public final float scale;
	public final MutableValue visibleState;

	public CarouselTapAction(int carouselIndex, ItemActions tapListener, MutableValue indexState, CoroutineScope scope, MutableValue selectedState, MutableValue focusState, boolean expanded, AnimatableState navigator, CarouselSpec analytics, float scale, MutableValue visibleState) {
		this.carouselIndex = carouselIndex;
		this.tapListener = tapListener;
		this.indexState = indexState;
		this.scope = scope;
		this.selectedState = selectedState;
		this.focusState = focusState;
		this.expanded = expanded;
		this.navigator = navigator;
		this.analytics = analytics;
		this.scale = scale;
		this.visibleState = visibleState;
	}

	@Override
	public final Object invoke() {
		// The index is read when the tap happens, not at construction, so each tap sees the latest
		// selection.
		int intValue = ((Number) this.indexState.getValue()).intValue();
		UniffiRustCallStatus status = new UniffiRustCallStatus();
		RustBuffer.ByValue uniffi_music_and_more_core_fn_func_browse_carousel_tap = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_carousel_tap(intValue, this.carouselIndex, status);
		// The status is checked before the buffer is lifted, so an error reported by the native
		// call reaches CallErrorHandler instead of being parsed as a result.
		CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
		TwoIntVariant twoIntVariant = (TwoIntVariant) TwoIntVariantConverter.INSTANCE.lift(uniffi_music_and_more_core_fn_func_browse_carousel_tap);
		if (twoIntVariant instanceof FirstIntVariant) {
			Streams.selectCarouselItem(this.scope, this.selectedState, this.focusState, this.expanded, this.navigator, this.analytics, this.scale, this.tapListener, this.visibleState, ((FirstIntVariant) twoIntVariant).value);
		} else {
			// Any other subtype falls to Assert.noBranchMatched and invoke returns null instead of
			// Unit.
			if (!(twoIntVariant instanceof SecondIntVariant)) {
				Assert.noBranchMatched();
				return null;
			}
			this.tapListener.onItemClicked(((SecondIntVariant) twoIntVariant).value);
		}
		return Unit.INSTANCE;
	}
}
