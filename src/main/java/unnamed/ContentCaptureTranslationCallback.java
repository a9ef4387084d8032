/*
 * Answers the platform's view-translation callbacks for a view that is cast to OwnerView. Each of
 * the three methods sets the content capture controller's translationState, then walks the
 * occupied slots of the controller's current node table and runs a node's own translation action
 * where its translated property fits. Clearing runs the clear action for any node that has the
 * property, hiding passes false to nodes showing a translation, and showing passes true to nodes
 * not showing one. All three return true on every path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
    public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

    /**
     * Clears translations. Every visited node whose properties hold any non-null value for
     * translatedKey has its clearTranslationAction run as a Function0.
     */
    public final boolean onClearTranslation(View view) {
        // The cast throws ClassCastException for any view that is not an OwnerView.
        ContentCaptureController $this$clearTranslations$iv = ((OwnerView) view).getContentCaptureManager$ui();
        $this$clearTranslations$iv.translationState = TranslateMode.SHOW_ORIGINAL;
        // metadata packs one marker byte per slot, eight slots to a long. values holds the node
        // entries at the matching slot index, so the walk reads the two arrays side by side.
        NodeTable $this$forEach$iv = $this$clearTranslations$iv.currentNodes();
        Object[] values = $this$forEach$iv.values;
        long[] metadata = $this$forEach$iv.metadata;
        // lastIndex is two below the array length, so the final long of metadata is never read.
        // Metadata with fewer than two longs skips the walk and returns true at once, after
        // translationState has already been set. For example, length 3 gives lastIndex 1, so
        // groups 0 and 1 are scanned.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // skip groups that hold no occupied slot
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // shift is 8 for every group before the last and 7 for the last one. When i is
                    // below lastIndex, i - lastIndex is negative, its complement is non-negative
                    // and the unsigned shift by 31 gives 0. When i equals lastIndex, the
                    // complement of 0 is -1 and the shift gives 1. With lastIndex 1 this scans 8 +
                    // 7 = 15 slots.
                    int shift = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int i2 = 0; i2 < shift; i2++) {
                        // occupied slot
                        if ((j & 255) < 128) {
                            // Slot i2 of group i maps to values[i * 8 + i2]; for example, group 2,
                            // slot 3 reads values[19]. The cast requires every stored value to be
                            // a NodeStylePair.
                            KeyValueStore properties = ((NodeStylePair) values[(i << 3) + i2]).node.configuration.properties;
                            if (properties.get(PropertyKeys.translatedKey) != null) {
                                ActionEntry entry = (ActionEntry) properties.get(ActionKeys.clearTranslationAction);
                                if (entry != null && entry.action != null) {
                                    // The action's Boolean result is dropped. A node without the
                                    // action, or with a null action, is passed over.
                                    Boolean invoke = (Boolean) ((Function0) entry.action).invoke();
                                }
                            }
                        }
                        // Shifting right by one byte brings the next slot's marker into the low
                        // byte for the test above.
                        j >>= 8;
                    }
                    // Only the shortened last group has a shift of 7, so this return ends the walk
                    // right after it.
                    if (shift != 8) {
                        return true;
                    }
                }
                // Reached on the last group only when it has no occupied slot, because the group
                // test skipped it before shift was computed.
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        } else {
            return true;
        }
    }

    /**
     * Hides translations. translationState goes back to SHOW_ORIGINAL, as when clearing, but only
     * nodes whose translatedKey is exactly Boolean.TRUE are touched, and their setTranslatedAction
     * is called as a Function1 with false.
     */
    public final boolean onHideTranslation(View view) {
        ContentCaptureController $this$hideTranslations$iv = ((OwnerView) view).getContentCaptureManager$ui();
        $this$hideTranslations$iv.translationState = TranslateMode.SHOW_ORIGINAL;
        NodeTable $this$forEach$iv = $this$hideTranslations$iv.currentNodes();
        Object[] values = $this$forEach$iv.values;
        long[] metadata = $this$forEach$iv.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // skip groups that hold no occupied slot
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    int shift = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int i2 = 0; i2 < shift; i2++) {
                        // occupied slot
                        if ((j & 255) < 128) {
                            KeyValueStore properties = ((NodeStylePair) values[(i << 3) + i2]).node.configuration.properties;
                            // Intrinsics.areEqual accepts a null first argument, so a node without
                            // translatedKey never matches here.
                            if (Intrinsics.areEqual(properties.get(PropertyKeys.translatedKey), Boolean.TRUE)) {
                                ActionEntry entry = (ActionEntry) properties.get(ActionKeys.setTranslatedAction);
                                if (entry != null && entry.action != null) {
                                    Boolean invoke = (Boolean) ((Function1) entry.action).invoke(Boolean.FALSE);
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (shift != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        } else {
            return true;
        }
    }

    /**
     * Shows translations. Sets SHOW_TRANSLATED and calls setTranslatedAction with true on nodes
     * whose translatedKey is exactly Boolean.FALSE, leaving nodes already at true or without the
     * key alone. The slot walk is the same as in the other two methods.
     */
    public final boolean onShowTranslation(View view) {
        ContentCaptureController $this$showTranslations$iv = ((OwnerView) view).getContentCaptureManager$ui();
        $this$showTranslations$iv.translationState = TranslateMode.SHOW_TRANSLATED;
        NodeTable $this$forEach$iv = $this$showTranslations$iv.currentNodes();
        Object[] values = $this$forEach$iv.values;
        long[] metadata = $this$forEach$iv.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // skip groups that hold no occupied slot
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    int shift = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int i2 = 0; i2 < shift; i2++) {
                        // occupied slot
                        if ((j & 255) < 128) {
                            KeyValueStore properties = ((NodeStylePair) values[(i << 3) + i2]).node.configuration.properties;
                            if (Intrinsics.areEqual(properties.get(PropertyKeys.translatedKey), Boolean.FALSE)) {
                                ActionEntry entry = (ActionEntry) properties.get(ActionKeys.setTranslatedAction);
                                if (entry != null && entry.action != null) {
                                    Boolean invoke = (Boolean) ((Function1) entry.action).invoke(Boolean.TRUE);
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (shift != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        } else {
            return true;
        }
    }
}
