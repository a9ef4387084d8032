package unnamed;

/**
 * Singleton overlay with the fixed id "next", dispatched by ItemStateProvider to show what plays next.
 */
public final class NextAction extends UiState implements Identifiable {
    public static final NextAction INSTANCE = new NextAction();

    @Override
    public String getId() {
        return "next";
    }

    @Override
    public String toString() {
        return "Next";
    }
}
