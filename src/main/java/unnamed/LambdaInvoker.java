/*
 * Placement callback for a two-child layout held by a Controller. Kind 0 places secondChild within
 * secondBounds, and any other kind places firstChild within firstBounds. In both cases the child's
 * packed size and the bounds go through the config alignment with left-to-right direction, and the
 * resulting offset is passed to PlacementScope.place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LambdaInvoker extends Lambda implements Function1 {
	public final int kind;

	public final Controller owner;

	public LambdaInvoker(Controller owner, int kind) {
		super(1);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object arg) {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Controller owner = this.owner;
		switch (kind) {
		case 0:
			PlacementScope scope = (PlacementScope) arg;
			MeasuredPlaceable end = owner.secondChild;
			// getClass fails fast with a NullPointerException when the child field is null.
			end.getClass();
			long constraints = owner.secondBounds;
			// width and height are packed into one long, width in the high 32 bits
			PlacementScope.place(scope, end, owner.config.alignment.align((long) end.width << 32 | 0xffffffffL & end.height, constraints, LayoutDirection.Ltr));
			return unit;
		default:
			PlacementScope scope2 = (PlacementScope) arg;
			end = owner.firstChild;
			end.getClass();
			constraints = owner.firstBounds;
			PlacementScope.place(scope2, end, owner.config.alignment.align((long) end.width << 32 | 0xffffffffL & end.height, constraints, LayoutDirection.Ltr));

			return unit;
		}
	}
}
