package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view group that hosts one Android view inside the composed tree. The drawing flag is raised
 * while the host draws the view itself.
 */
public class ViewHolderBase extends ViewGroup {
    public final View view;
    public boolean isDrawing;

    public ViewHolderBase(Context context, View view) {
        super(context);
        this.view = view;
        addView(view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        view.layout(0, 0, right - left, bottom - top);
    }
}
