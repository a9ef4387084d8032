package unnamed;

/**
 * A remembered value told when it enters the composition and when it leaves it (its group goes or
 * the slot gets another value).
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
