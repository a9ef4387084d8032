/*
 * Passes the platform's request for extra data about a virtual view to onExtraDataChanged on the
 * superclass's compat field. It first wraps the raw node info in its compat form. The holder
 * creates this delegate on SDK 26 and later.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegateApi26 extends AccessibilityDelegateCompat {
    public AccessibilityDelegateApi26(MultiTypeHolder view) {
        super(view);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String key, Bundle bundle) {
        AccessibilityNodeInfoCompat compatInfo = AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo);
        compat.onExtraDataChanged(i, compatInfo, key, bundle);
    }
}
