/*
 * Walks a view tree depth first, visiting only views present in viewsTracked. For each visited
 * view it inspects the unhandled-key listener list stored under a view tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.audiohome.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList pending = new ArrayList();
    public SparseArray tagsByKey;
    public WeakReference parentRef;
    public WeakHashMap viewsTracked;

    public final View dispatchUnhandledKey(View view) {
        WeakHashMap weakHashMap = this.viewsTracked;
        // A null map or an untracked view ends that branch with null, so untracked subtrees are
        // never entered.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are visited from last to first, and the first non-null child result is
                // returned without looking at the rest.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View viewDispatchUnhandledKey = dispatchUnhandledKey(viewGroup.getChildAt(childCount));
                    if (viewDispatchUnhandledKey != null) {
                        return viewDispatchUnhandledKey;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                // Only the last listener in the list is looked at.
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    arrayList.get(size).getClass();
                    Assert.fail();
                }
            }
        }
        return null;
    }
}
