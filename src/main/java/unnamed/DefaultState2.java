/*
 * Stateless ContentState singleton, shared through INSTANCE.
 */
package unnamed;

public final class DefaultState2 extends ContentState {

    public static final DefaultState2 INSTANCE = new DefaultState2();
}
