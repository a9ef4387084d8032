/*
 * Helpers that extend a Modifier chain through then. One adds a semantics element with its flag
 * false, and the other adds an indication element only when an indication is supplied.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ModifierUtils {
	public static final int DEFAULT_LEVEL = 0;

	static {
		CompositionLocalDefault factory = new CompositionLocalDefault(0);
		new CompositionLocal(0, factory);
	}

	/** The modifier followed by a semantics block that writes the node's properties. */
	public static final Modifier semantics(Modifier modifier, Function1 properties) {
		return modifier.then(new SemanticsElement(properties, false));
	}

	public static final Modifier applyIfPresent(Modifier handler, SuspendingBuffer resource, IndicationSource indication) {
		// Without an indication, the chain comes back unchanged.
		if (indication == null) {
			return handler;
		} else {
			return handler.then(new IndicationElement(resource, indication));
		}
	}
}
