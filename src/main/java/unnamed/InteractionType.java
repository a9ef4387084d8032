/*
 * Lists interaction kinds; COUNT's ordinal, 5, equals the number of constants before it.
 */
package unnamed;

public enum InteractionType {
    APPEAR,
    CLICK,
    FOCUS,
    DISAPPEAR,
    TIMER,
    COUNT
}
