/*
 * Singleton whose applyToView passes a view to ViewSupport.prepareView.
 */
package unnamed;

import android.view.View;

public final class ViewHelper2 {

    public static final ViewHelper2 INSTANCE = new ViewHelper2();

    public final void applyToView(View view) {
        ViewSupport.prepareView(view);
    }
}
