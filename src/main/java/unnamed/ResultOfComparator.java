/*
 * Comparator that maps both inputs through keyExtractor and orders the mapped keys with a second
 * comparator. Equality, hashing and toString all follow that pair.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ResultOfComparator extends ReversibleComparator implements Serializable {
    public final Mapper keyExtractor;
    public final ReversibleComparator ordering;

    public ResultOfComparator(Mapper mapper, ReversibleComparator reversibleComparator) {
        super(0);
        this.keyExtractor = mapper;
        this.ordering = reversibleComparator;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ResultOfComparator)) {
                return false;
            }
            ResultOfComparator resultOfComparator = (ResultOfComparator) obj;
            // Instances are equal only when both the mapper and the ordering are equal.
            if (!this.keyExtractor.equals(resultOfComparator.keyExtractor) || !this.ordering.equals(resultOfComparator.ordering)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(this.keyExtractor, this.ordering);
    }

    public final String toString() {
        // For example, an ordering printing "natural" and a mapper printing "len" give
        // "natural.onResultOf(len)".
        return this.ordering + ".onResultOf(" + this.keyExtractor + ")";
    }

    @Override
    public final int compare(Object a, Object b) {
        Mapper mapper = this.keyExtractor;
        // apply runs on both arguments in every comparison, so the mapper's cost is paid each
        // time.
        return this.ordering.compare(mapper.apply(a), mapper.apply(b));
    }
}
