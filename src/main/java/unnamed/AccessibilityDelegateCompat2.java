/*
 * Wraps the platform's default View.AccessibilityDelegate for compat-style callers. A node
 * provider, when the delegate returns one, comes back inside a MultiTypeHolder tagged 1, otherwise
 * null. Node info initialisation forwards the unwrapped platform info. The bridge field is built
 * around this instance.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

public abstract class AccessibilityDelegateCompat2 {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate = AccessibilityDelegateCompat2.DEFAULT_DELEGATE;
    public final NodeProviderBridge nodeProviderBridge = new NodeProviderBridge(this);

    public MultiTypeHolder getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            return new MultiTypeHolder(1, provider);
        }
        return null;
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.unwrap());
    }
}
