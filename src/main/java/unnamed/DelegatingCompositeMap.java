/*
 * Registry that forwards register, contains, get and entries to a MapRegistry built from the given
 * config and a RegistryCheck over the starting registry. It is also an EventSink: onEvent wraps
 * the fallback sink's composable onEvent in its own restart group, and onRemove forwards to that
 * sink. Before entries returns the delegate's map, it reports every element of the keys set to the
 * fallback's onRemove.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.collection.ScatterSetKt;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingCompositeMap implements Registry, EventSink {
    public final MapRegistry delegate;
    public final EventSink fallback;
    public final MutableScatterSet keys;

    public DelegatingCompositeMap(Registry startBinding, Map config, EventSink endBinding) {
        RegistryCheck check = new RegistryCheck(11, startBinding);
        CompositionLocal local = RegistryLocals.LOCAL;
        this.delegate = new MapRegistry(config, check);
        this.fallback = endBinding;
        ScatterSet emptySet = ScatterSetKt.emptyScatterSet();
        this.keys = new MutableScatterSet();
    }

    @Override
    public final Registration register(String sql, Function0 visit) {
        return this.delegate.register(sql, visit);
    }

    @Override
    public final void onEvent(final Object keyword, final Function2 type, Composer cy, int state) {
        int composerImpl;
        // Opens a restart group with a fixed key; both branches reach endRestartGroup, so the
        // group stays balanced.
        cy.startRestartGroup(-858296452);
        // Bit flags record which arguments changed since the last composition.
        if ((state & 6) == 0) {
            // Each argument has two flag bits. If the caller has not already set them, changed()
            // chooses the higher bit when the value changed (4, 32, 256) and the lower bit when it
            // did not (2, 16, 128); e.g. state 0 with only keyword changed gives 4|16|128.
            composerImpl = (cy.changed(keyword) ? 4 : 2) | state;
        } else {
            composerImpl = state;
        }
        if ((state & 48) == 0) {
            composerImpl |= cy.changed(type) ? 32 : 16;
        }
        if ((state & 384) == 0) {
            composerImpl |= cy.changed(this) ? 256 : 128;
        }
        // 147 masks bit 0 plus the three unchanged bits, so the second argument is false only when
        // all three arguments are unchanged and bit 0 is clear, i.e. composerImpl & 147 equals
        // 146.
        if (cy.shouldExecute(composerImpl & 1, (composerImpl & 147) != 146)) {
            // Mask 126 drops bit 0 and the receiver's 128 and 256 flags, passing on only the bits
            // for keyword and type.
            this.fallback.onEvent(keyword, type, cy, composerImpl & 126);
            boolean stablePlanFootprint = cy.changed(this) | cy.changed(keyword);
            Object switchForKey = cy.rememberedValue();
            // The BridgeFunction is rebuilt when this or keyword changed or nothing is stored yet;
            // otherwise the remembered one is reused for rememberDisposable on keyword.
            if (stablePlanFootprint || switchForKey == ComposerEmpty.EMPTY) {
                switchForKey = new BridgeFunction(17, this, keyword);
                cy.updateRememberedValue(switchForKey);
            }
            Functions.rememberDisposable(keyword, (Function1) switchForKey, cy);
        } else {
            cy.skipToGroupEnd();
        }
        RestartScope switchFrame = cy.endRestartGroup();
        if (switchFrame != null) {
            // On restart the block reruns onEvent with the same arguments and bit 0 set, which
            // makes the skip test above fail.
            switchFrame.updateBlock = (c, force) -> {
                onEvent(keyword, type, (Composer) c, state | 1);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final Map entries() {
        MutableScatterSet keys = this.keys;
        Object[] elements = keys.elements;
        long[] metadata = keys.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Each metadata byte below 0x80 marks an occupied slot.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group before lastGroup and 7 for lastGroup, after
                    // which the loop breaks.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            Object element = elements[(group << 3) + slot];
                            // keys is not cleared here, so each call to entries reports the same
                            // elements again.
                            this.fallback.onRemove(element);
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return this.delegate.entries();
    }

    @Override
    public final Object get(String sql) {
        return this.delegate.get(sql);
    }

    @Override
    public final void onRemove(Object obj) {
        this.fallback.onRemove(obj);
    }
}
