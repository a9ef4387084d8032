/*
 * Builds one CompositionLocal at class load, backed by a CompositionLocalDefault, and shares it as
 * defaultSpring.
 */
package unnamed;

public abstract class AnimationDefaults {

    public static final CompositionLocal defaultSpring;

    static {
        CompositionLocalDefault spring2 = new CompositionLocalDefault(7);
        CompositionLocal animationSpringSpec = new CompositionLocal(0, spring2);
        defaultSpring = animationSpringSpec;
    }
}
