/*
 * Updates an accessibility event's text change types from a node's config entries: a password
 * entry sends control to Assert.fail, otherwise a text entry adds bit 1.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityUtils {
    public static final void applyTextChangeTypes(AccessibleNode node, AccessibilityEvent event) {
        Object passwordValue = node.config.entries
                .get(NodeProperties.PASSWORD_KEY);

        if (passwordValue != null) {
            Assert.fail();
        } else {
            Object textValue = node.config.entries
                    .get(NodeProperties.TEXT_KEY);
            boolean changed = textValue != null;
            // The OR keeps any bits already set, and with no text entry the mask is left
            // unchanged.
            event.setTextChangeTypes(
                    event.getTextChangeTypes() | (changed ? 1 : 0));
        }
    }
}
