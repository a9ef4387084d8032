/*
 * Reports autofill focus changes for text-field semantics nodes hosted in a ComposeHostView to the
 * platform autofill manager. When focus moves from one layout node to another, onNodeChanged tells
 * the manager that the old node's virtual view was exited and the new one entered, using each
 * node's semantics id as the virtual id. The entered bounds come from the AutofillTree's packed
 * bounds array, so the tree must already hold an entry for the new node.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillId;

import androidx.collection.MutableIntSet;

public final class AutofillNodeListener implements BaseListener {
    public final AutofillManagerHolder view;
    public final AutofillSync semanticsOwner;
    public final ComposeHostView autofillNode;
    public final AutofillTree autofillTree;
    public final String hint;
    public final Rect boundsCache;
    public boolean attached;
    public final AutofillId autofillId;
    /** The semantics ids of the autofillable nodes on screen. */
    public final MutableIntSet displayedIds = new MutableIntSet();

    public AutofillNodeListener(AutofillManagerHolder view, AutofillSync semanticsOwner, ComposeHostView autofillNode, AutofillTree autofillTree, String autofillHintJoined) {
        this.view = view;
        this.semanticsOwner = semanticsOwner;
        this.autofillNode = autofillNode;
        this.autofillTree = autofillTree;
        this.hint = autofillHintJoined;

        // The host view is marked important for autofill before its AutofillId is read; a null id
        // makes construction throw.
        autofillNode.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        AutofillId id = autofillNode.getAutofillId();
        if (id == null) {
            throw UniffiHelpers.createChecked("Required value was null.");
        }
        this.autofillId = id;
        this.boundsCache = new Rect();
    }

    @Override
    public final void onNodeChanged(LayoutNode oldNode, LayoutNode newNode) {
        ComposeHostView node = this.autofillNode;
        AutofillManagerHolder view = this.view;

        // Either node may be null, for focus gained from nothing or lost to nothing; each side is
        // handled on its own.
        if (oldNode != null) {
            LayoutNodeFactory track = CarouselMath.requireCoordinates(oldNode).layoutFactory;
            if (track != null) {
                TrackInfo3 config = track.semanticsConfig();
                if (config != null && ComposeHelpersKt.isTextFieldEnabled(config)) {
                    int index = track.semanticsId;
                    view.getAutofillManager().notifyViewExited(node, index);
                }
            }
        }

        if (newNode != null) {
            LayoutNodeFactory track = CarouselMath.requireCoordinates(newNode).layoutFactory;
            if (track != null) {
                TrackInfo3 config = track.semanticsConfig();
                if (config != null && ComposeHelpersKt.isTextFieldEnabled(config)) {
                    int index = track.semanticsId;
                    AutofillTree builder = this.autofillTree;

                    AutofillTree.Entry info = (AutofillTree.Entry) builder.nodes.get(index);
                    // Nodes without a tree entry, or whose entry status is -4, get no entered
                    // notification.
                    if (info != null && info.status != -4) {
                        int offset = builder.offsetOf(info);
                        long[] entries = builder.bounds;
                        long first = entries[offset];
                        // The bounds span two consecutive longs from offsetOf(info): the first
                        // holds left and top, the second right and bottom. For example left 10,
                        // top 20 is stored as (10L << 32) | 20.
                        long second = entries[offset + 1];

                        // Each long packs two ints: the high half and the low half
                        Rect rect = new Rect((int) (first >> 32), (int) first, (int) (second >> 32), (int) second);
                        view.getAutofillManager().notifyViewEntered(node, index, rect);
                    }
                }
            }
        }
    }
}
