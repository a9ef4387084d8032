package unnamed;

/**
 * DEFAULT is built with the int constructor. createDefault uses the no-arg constructor and returns
 * a new instance on each call.
 */
public abstract class ContainerDefaults {
    public static final ContainerOptions DEFAULT = new ContainerOptions(0);

    public static final ContainerOptions createDefault() {
        return new ContainerOptions();
    }
}
