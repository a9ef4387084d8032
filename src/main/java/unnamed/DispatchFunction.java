/*
 * One Function1 class whose behaviour is picked by the kind fixed at construction. invoke switches
 * on kind and casts its argument to the type that case works on. Cases return fixed values, set
 * flags, call one method on the argument or update a node host's layer and entries. Most cases
 * return Unit. Kind 20 configures its argument with a new kind 21 function, and kinds outside 0 to
 * 28 fall to the default branch.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import android.support.v4.media.session.MediaControllerCompat;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DispatchFunction implements Function1 {
    public final int kind;

    public DispatchFunction(PredicateOwner owner) {
        // The owner argument is not stored. An instance built this way always acts as kind 7.
        this.kind = 7;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        // Each case casts obj to its own type, so passing the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                obj.getClass();
                throw new ClassCastException();
            case 1:
                // Kinds 1 and 14 do the same thing: they set compositing mode 1 on the target.
                final GainTarget dispatchGain = (GainTarget) obj;
                dispatchGain.getClass();
                dispatchGain.setCompositingMode(1);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                ((ColorPalette) obj).getClass();
                // Kinds 2, 3 and 4 return fixed int values whatever palette is given, and kinds 3
                // and 4 return the same value.
                return -4339750;
            case 3:
                ((ColorPalette) obj).getClass();
                return -862147384;
            case 4:
                ((ColorPalette) obj).getClass();
                return -862147384;
            case 5:
                TrackInfo3 receiver = (TrackInfo3) obj;
                receiver.getClass();
                // Sets the excluded marker property on the receiver, with Unit as its value.
                receiver.set(SemanticsProperties.excludedMarker, Unit.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            case 6:
                FieldBuilder aliasOf = (FieldBuilder) obj;
                aliasOf.getClass();
                aliasOf.setFlag(false);
                unit = Unit.INSTANCE;
                return unit;
            case 7:
                ((FilterItem) obj).getClass();
                // Answers true for every non-null FilterItem.
                return Boolean.TRUE;
            case 8:
                final CodecBuilder streamCodec = (CodecBuilder) obj;
                unit = Unit.INSTANCE;
                return unit;
            case 9:
                ((Long) obj).getClass();
                unit = Unit.INSTANCE;
                return unit;
            case 10:
                final CodecBuilder streamCodec2 = (CodecBuilder) obj;
                unit = Unit.INSTANCE;
                return unit;
            case 11:
                final List list = (List) obj;
                // Reads the first two list entries as numbers. For example, [3, 7.9] gives
                // IntPair(3, 7) because intValue truncates. A list with fewer than two entries
                // throws IndexOutOfBoundsException.
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 12:
                NodeEntry entry = (NodeEntry) obj;
                // Only an attached entry whose host is not released updates the host's layer.
                if (entry.isAttached()) {
                    NodeHost host = entry.host;
                    if (!host.released) {
                        Function1 layerBlock = entry.config.layerBlock();
                        // There are three cases. An explicit layer only invalidates. No layer
                        // block clears both pending values and the stored block, then invalidates.
                        // Otherwise the pending values are cleared, updateLayer runs with this
                        // entry, and only then is the new block stored.
                        if (entry.config.explicitLayer() != null) {
                            host.invalidateLayer();
                        } else if (layerBlock == null) {
                            host.pendingFirst = null;
                            host.pendingSecond = null;
                            host.layerBlock = null;
                            host.invalidateLayer();
                        } else {
                            host.pendingFirst = null;
                            host.pendingSecond = null;
                            host.updateLayer(entry, 9223372034707292159L, 0L);
                            host.layerBlock = layerBlock;
                        }
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
            case 13:
                NodeEntry entry2 = (NodeEntry) obj;
                if (entry2.isAttached()) {
                    FloatAdjuster floatAdjuster = entry2.adjuster;
                    if (floatAdjuster != null) {
                        NodeHost host2 = entry2.host;
                        MutableScatterSet entries = null;
                        MutableScatterMap entryMap = host2.entryMap;
                        if (entryMap != null) {
                            // Removes the adjuster's entry set from the host map. If nothing was
                            // mapped, the rest of the block is skipped.
                            entries = (MutableScatterSet) entryMap.remove(floatAdjuster);
                        }
                        if (entries != null) {
                            EntryListener entryListener = host2.entryListener;
                            if (entryListener != null) {
                                // The listener hears of the removal before the entries are
                                // applied. The set is cleared only after applyEntries has seen it
                                // in full.
                                entryListener.onRemoved(floatAdjuster);
                            }
                            host2.applyEntries(entries);
                            entries.clear();
                        }
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
            case 14:
                final GainTarget dispatchGain2 = (GainTarget) obj;
                dispatchGain2.getClass();
                dispatchGain2.setCompositingMode(1);
                unit = Unit.INSTANCE;
                return unit;
            case 15:
                MediaControllerCompat.TransportControls previousControls = (MediaControllerCompat.TransportControls) obj;
                previousControls.getClass();
                previousControls.skipToPrevious();
                unit = Unit.INSTANCE;
                return unit;
            case 16:
                MediaControllerCompat.TransportControls pauseControls = (MediaControllerCompat.TransportControls) obj;
                pauseControls.getClass();
                pauseControls.pause();
                unit = Unit.INSTANCE;
                return unit;
            case 17:
                MediaControllerCompat.TransportControls nextControls = (MediaControllerCompat.TransportControls) obj;
                nextControls.getClass();
                nextControls.skipToNext();
                unit = Unit.INSTANCE;
                return unit;
            case 18:
                MediaControllerCompat.TransportControls playControls = (MediaControllerCompat.TransportControls) obj;
                playControls.getClass();
                playControls.play();
                unit = Unit.INSTANCE;
                return unit;
            case 19:
                MediaControllerCompat.TransportControls stopControls = (MediaControllerCompat.TransportControls) obj;
                stopControls.getClass();
                stopControls.stop();
                unit = Unit.INSTANCE;
                return unit;
            case 20:
                FieldBuilder fieldGroup = (FieldBuilder) obj;
                fieldGroup.getClass();
                // The field group is configured with a kind 21 function, which marks certain field
                // specs as fixed.
                fieldGroup.configure(new DispatchFunction(21));
                unit = Unit.INSTANCE;
                return unit;
            case 21:
                FieldSpec fixedSet = (FieldSpec) obj;
                fixedSet.getClass();
                int i = fixedSet.kind;
                // Only spec kinds 1, 2, 3, 4 and 6 become fixed. Any other kind is left as it was.
                if (i == 3 || i == 4 || i == 6 || i == 1 || i == 2) {
                    fixedSet.fixed = true;
                }
                unit = Unit.INSTANCE;
                return unit;
            case 22:
                OpenRange range = (OpenRange) obj;
                // Builds the text from "[", start, ", ", end and ")".
                return UniffiHelpers.concat("[", range.start, ", ", range.end, ")");
            case 23:
                CheckTarget checkTarget = (CheckTarget) obj;
                return new ErrorChecker(checkTarget);
            case 24:
                unit = Unit.INSTANCE;
                return unit;
            case 25:
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                // Returns the throwable's cause, which may be null.
                return throwable.getCause();
            case 26:
                DisposableHandle resource = ((ReleaseHolder) obj).resource;
                if (resource != null) {
                    // A holder without a resource is skipped.
                    resource.dispose();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 27:
                ViewNode viewNode = (ViewNode) obj;
                // The handler is read before the try, so any error thrown by isAttached or refresh
                // goes to it.
                ErrorHandler errorHandler = viewNode.errorHandler;
                try {
                    if (viewNode.isAttached()) {
                        viewNode.refresh(true);
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                } catch (Throwable error) {
                    errorHandler.rethrow(error);
                    throw null;
                }
            case 28:
                Job pendingJob = ((ViewNode) obj).pendingJob;
                if (pendingJob != null) {
                    // Cancels the node's pending job, if there is one, passing no cause.
                    pendingJob.cancel(null);
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                ((Long) obj).getClass();
                unit = Unit.INSTANCE;
                return unit;
        }
    }

    public DispatchFunction(int i) {
        this.kind = i;
    }
}
