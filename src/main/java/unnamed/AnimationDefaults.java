package unnamed;

public abstract class AnimationDefaults {

    /**
     * Built once in the static initializer and shared by every user.
     */
    public static final Dispatcher defaultSpring;

    static {
        LocalFactoryFunction spring2 = new LocalFactoryFunction(7);
        Dispatcher animationSpringSpec = new Dispatcher(0, spring2);
        defaultSpring = animationSpringSpec;
    }
}
