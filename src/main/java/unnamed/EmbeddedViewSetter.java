package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function1;

/**
 * The setters of an embedded view's node, by kind: 0 the reset block and 1 the update block (each
 * run on the view at once), 2 the modifier (followed by the view's focus target), 3 the density, 4
 * the lifecycle owner and 5 the saved-state registry owner of the view's tree, 6 the layout
 * direction.
 */
public final class EmbeddedViewSetter implements ComposerSetter {
    public final int kind;

    public EmbeddedViewSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(LayoutTreeNode node, Object value) {
        EmbeddedViewHolder holder = (EmbeddedViewHolder) node.measurePolicy;
        View view = holder.view;
        switch (kind) {
            case 0:
                holder.reset = (Function1) value;
                holder.reset.invoke(view);
                return;
            case 1:
                holder.update = (Function1) value;
                holder.update.invoke(view);
                return;
            case 2:
                node.setModifier(((Modifier) value).then(holder.focusTarget).then(new OnPositionedModifier(holder::onPositioned)));
                return;
            case 3:
                holder.density = (Density) value;
                return;
            case 4:
                ViewTreeLifecycleOwner.set(view, (LifecycleOwner) value);
                return;
            case 5:
                ViewTreeSavedStateRegistryOwner.set(view, (SavedStateRegistryOwner) value);
                return;
            case 6:
                view.setLayoutDirection(value == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                return;
            default:
                throw new IllegalStateException("no embedded view setter of kind " + kind);
        }
    }
}
