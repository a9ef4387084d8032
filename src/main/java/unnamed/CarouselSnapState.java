/*
 * Chooses a carousel snap target and applies it when run as a no-argument callback. invoke first
 * clears the scroll-state flag. It then takes the target either from a stored mutable value or
 * from a binding call fed with the current animated position. Finally it hands that target, with
 * the captured states, to CarouselMath.applySnap. All state is captured at construction and shared
 * through the MutableValue holders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.LargeFloatRecordConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class CarouselSnapState implements Function0 {
    /**
     * When true, the target comes from $onSnapChanged instead of being computed from the animated
     * position.
     */
    public final boolean $anySnapChanged;
    public final CarouselSpec $data;
    public final AnimatableState $loadImpl;
    public final MutableValue $onSnapChanged;
    public final MutableValue $onSnapChanged1;
    public final SnapScope $onSnapChanged2;
    public final MutableValue $scrollState;
    public final int $snapCount;
    public final ItemActions $snapConfig;
    public final float $snapFraction;
    public final MutableValue $snapState;
    public final MutableValue $snapTarget;

    public CarouselSnapState(boolean anySnapChanged, CarouselSpec data, int snapCount, AnimatableState loadImpl, MutableValue scrollState, MutableValue onSnapChanged, SnapScope onSnapChanged2, MutableValue onSnapChanged1, MutableValue snapState, float snapFraction, ItemActions snapConfig, MutableValue snapTarget) {
        this.$anySnapChanged = anySnapChanged;
        this.$data = data;
        this.$snapCount = snapCount;
        this.$loadImpl = loadImpl;
        this.$scrollState = scrollState;
        this.$onSnapChanged = onSnapChanged;
        this.$onSnapChanged2 = onSnapChanged2;
        this.$onSnapChanged1 = onSnapChanged1;
        this.$snapState = snapState;
        this.$snapFraction = snapFraction;
        this.$snapConfig = snapConfig;
        this.$snapTarget = snapTarget;
    }

    @Override
    public final Object invoke() {
        int intValue;
        // Cleared before a target is chosen, so it is already false even if the binding call below
        // fails.
        this.$scrollState.setValue(false);
        boolean anySnapChanged = this.$anySnapChanged;
        CarouselSpec carouselSpec = this.$data;
        AnimatableState animatableState = this.$loadImpl;
        if (anySnapChanged) {
            // Any boxed Number is accepted here, and a fractional value is truncated by intValue.
            intValue = ((Number) this.$onSnapChanged.getValue()).intValue();
        } else {
            float floatValue = ((Number) animatableState.getValue()).floatValue();
            // Throws a NullPointerException for a null spec before it is lowered for the binding
            // call.
            carouselSpec.getClass();
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // The lowered spec is passed with the snap count, the current position and a fixed
            // 0.0f. Errors are written into the status object, which the next line checks.
            intValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_carousel_snap_target(LargeFloatRecordConverter.INSTANCE.lower(carouselSpec), this.$snapCount, floatValue, 0.0f, uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        }
        CarouselMath.applySnap(this.$onSnapChanged2, this.$onSnapChanged1, this.$snapState, anySnapChanged, animatableState, carouselSpec, this.$snapFraction, this.$snapConfig, this.$snapTarget, intValue);
        return Unit.INSTANCE;
    }
}
