package unnamed;

/**
 * The index range a rail window was taken for; ActionRunner's case 9 hands it on to its RailResult.
 */
public final class RailRange {
}
