package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

/**
 * Forwards autofill focus changes for one node to the view's autofill manager. It reports the
 * node's bounds when focus enters.
 */
public final class AutofillNodeListener extends BaseListener implements PairUpdateListener {
    public final AutofillManagerHolder view;
    public final AutofillSync semanticsOwner;
    public final ComposeHostView autofillNode;
    public final AutofillTree autofillTree;
    public final String hint;
    public final BoundsCache boundsCache;
    public boolean attached;
    public final AutofillId autofillId;

    public AutofillNodeListener(AutofillManagerHolder view, AutofillSync semanticsOwner, ComposeHostView autofillNode, AutofillTree autofillTree, String autofillHintJoined) {
        this.view = view;
        this.semanticsOwner = semanticsOwner;
        this.autofillNode = autofillNode;
        this.autofillTree = autofillTree;
        this.hint = autofillHintJoined;

        new Rect();
        AutofillViews.prepare(autofillNode);
        AutofillValueHolder valueHolder = MovableContentApplier.getAutofillValueOf(autofillNode);
        AutofillId id = valueHolder != null ? (AutofillId) valueHolder.value : null;
        // The node must already carry an autofill id when this is built. Without one, construction
        // throws.
        if (id == null) {
            throw UniffiHelpers.createChecked("Required value was null.");
        }
        this.autofillId = id;
        this.boundsCache = new BoundsCache();
    }

    /**
     * The old node is exited before the new one is entered, so the manager never sees two entered
     * nodes from one change. Either side may be null, and only enabled text fields are reported.
     */
    @Override
    public final void onNodeChanged(Snapshot2 oldNode, Snapshot2 newNode) {
        ComposeHostView node = this.autofillNode;
        AutofillManagerHolder view = this.view;

        if (oldNode != null) {
            Track track = Streams.toTrack(oldNode);
            if (track != null) {
                TrackInfo config = track.getInfo();
                if (config != null && ComposeHelpersKt.isTextFieldEnabled(config)) {
                    int index = track.index;
                    view.getAutofillManager().notifyViewExited(node, index);
                }
            }
        }

        if (newNode != null) {
            Track track = Streams.toTrack(newNode);
            if (track != null) {
                TrackInfo config = track.getInfo();
                if (config != null && ComposeHelpersKt.isTextFieldEnabled(config)) {
                    int index = track.index;
                    AutofillTree builder = this.autofillTree;

                    // The node may be absent from the tree. It may also have status -4, and then
                    // no enter event is sent.
                    Track info = (Track) builder.nodes.get(index);
                    if (info != null && info.status != -4) {
                        CacheConfig cache = builder.config;
                        int offset = builder.offsetOf(info);
                        long[] entries = (long[]) cache.bounds;
                        // The two longs are adjacent entries starting at the node's offset. The
                        // first packs left and top, the second right and bottom, each as high and
                        // low 32 bits.
                        long first = entries[offset];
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
