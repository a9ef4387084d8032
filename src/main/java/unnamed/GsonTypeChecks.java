package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import java.lang.reflect.Type;

/**
 * The two parts of Gson's type helpers that Gson keeps package-private and WildcardTypeImpl uses:
 * the empty bounds array and the check that a bound is no primitive class.
 */
public final class GsonTypeChecks {
    public static final Type[] EMPTY_TYPES = new Type[0];

    private GsonTypeChecks() {
    }

    public static void requireNonPrimitive(Type type) {
        $Gson$Preconditions.checkArgument(!(type instanceof Class) || !((Class<?>) type).isPrimitive());
    }
}
