package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Marks a flow whose collect already checks for cancellation on every value.
 */
public interface SequenceTransform extends Flow {
}
