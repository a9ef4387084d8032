package unnamed;

/**
 * A result the activity hands out before it is settled (ActivityValueProvider case 2); it stays in
 * its PendingResultQueue's registry until the queue settles it.
 */
public final class PendingResult {
}
