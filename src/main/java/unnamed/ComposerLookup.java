package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.amazon.audiohome.R;

/** Finds the composition context a view or one of its parents carries in its tag. */
public final class ComposerLookup {
    private ComposerLookup() {
    }

    public static ComposerContext find(View view) {
        Object parent = view;
        while (parent instanceof View) {
            Object tag = ((View) parent).getTag(R.id.androidx_compose_ui_view_composition_context);
            if (tag instanceof ComposerContext) {
                return (ComposerContext) tag;
            }
            ViewParent next = ((View) parent).getParent();
            parent = next;
        }
        return null;
    }
}
