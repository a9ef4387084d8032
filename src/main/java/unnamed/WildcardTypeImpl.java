/*
 * Represents a Java wildcard type for Gson's type handling and keeps a single bound. That bound is
 * either a lower bound, with Object as the upper bound ("? super X"), or an upper bound only ("?
 * extends X", or "?" when it is Object). Bounds are canonicalized through $Gson$Types when stored.
 * equals hands off to $Gson$Types.equals, so it can match other WildcardType implementations.
 */
package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * Accepts at most one lower bound and exactly one upper bound, and a lower bound requires
     * Object as the upper bound; a failed checkArgument throws. The getClass calls throw
     * NullPointerException for a null bound.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        $Gson$Preconditions.checkArgument(lowerBounds.length <= 1);
        $Gson$Preconditions.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            GsonTypeChecks.requireNonPrimitive(lowerBounds[0]);
            $Gson$Preconditions.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = $Gson$Types.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            GsonTypeChecks.requireNonPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = $Gson$Types.canonicalize(upperBounds[0]);
        }
    }

    public final boolean equals(Object other) {
        return other instanceof WildcardType && $Gson$Types.equals(this, (WildcardType)other);
    }

    public final Type[] getLowerBounds() {
        Type lower = this.lowerBound;
        Type[] types;
        if (lower != null) {
            types = new Type[] {lower};
        } else {
            // With no lower bound, the shared EMPTY_TYPES array is returned instead of a new one;
            // upper bounds always get a fresh array.
            types = GsonTypeChecks.EMPTY_TYPES;
        }

        return types;
    }

    public final Type[] getUpperBounds() {
        return new Type[] {this.upperBound};
    }

    public final int hashCode() {
        int lowerHash;
        if (this.lowerBound != null) {
            lowerHash = this.lowerBound.hashCode() + 31;
        } else {
            lowerHash = 1;
        }

        // + binds tighter than ^, so this is (upper hash + 31) XOR lowerHash. With no lower bound,
        // lowerHash is 1.
        return this.upperBound.hashCode() + 31 ^ lowerHash;
    }

    public final String toString() {
        StringBuilder builder;
        Type bound;
        if (this.lowerBound != null) {
            builder = new StringBuilder("? super ");
            bound = this.lowerBound;
        } else {
            if (this.upperBound == Object.class) {
                return "?";
            }

            builder = new StringBuilder("? extends ");
            bound = this.upperBound;
        }

        builder.append($Gson$Types.typeToString(bound));
        return builder.toString();
    }
}
