package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The holder of a view that a composable embeds; the element that lays it out draws it.
 */
public final class HostedViewHolder extends ViewHolderBase {
    public HostedViewHolder(Context context, View view) {
        super(context, view);
    }
}
