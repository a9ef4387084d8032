package unnamed;

/** The receiver of a row's content (RowScope); the row's children are laid out one after another. */
public final class RowScopeImpl {
    public static final RowScopeImpl INSTANCE = new RowScopeImpl();
}
