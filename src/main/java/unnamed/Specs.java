/*
 * Holds shared spring specs and a SpecFactory, all built once when the class loads.
 */
package unnamed;

public abstract class Specs {

	public static final SpringSpec BOUNCY_SPEC = new SpringSpec(0.4F,0.0F,0.2F);
	public static final SpringSpec DEFAULT_SPEC = new SpringSpec(0.0F,0.0F,0.2F);
	public static final SpecFactory SPRING_SPEC;

	static {
		new SpringSpec(0.4F,0.0F,1.0F);
		SPRING_SPEC = new SpecFactory(0x1d);
	}

}
