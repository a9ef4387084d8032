/*
 * Function object standing for ViewParent.getParent: invoke casts its argument to ViewParent and
 * returns its parent. PARENT_GETTER is the shared instance, described with arity 1, the owner
 * class, the method name and its JVM signature.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;
import android.view.ViewParent;

public final class ViewParentGetter extends FunctionReferenceImpl implements Function1 {
    public static final ViewParentGetter PARENT_GETTER = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a ViewParent throws ClassCastException.
        return ((ViewParent) p0).getParent();
    }
}
