package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * The host view's platform autofill manager, which the autofill listeners report a node's
 * visibility, value and focus changes to (by the node's virtual id).
 */
public final class AutofillManagerHolder {
    public final AutofillManager autofillManager;

    public AutofillManagerHolder(AutofillManager autofillManager) {
        this.autofillManager = autofillManager;
    }

    public final AutofillManager getAutofillManager() {
        return autofillManager;
    }

    public final void notifyVisibility(View view, int virtualId, boolean visible) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, visible);
    }
}
