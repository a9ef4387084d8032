/*
 * Wraps a MeasureResult: every getter forwards to source, whatever the mode, and only flush
 * depends on mode. In mode 0, flush sets host.limit to size and flushes inner. It then sweeps
 * host.table and removes each entry whose key is not among the first limit positions of host.keys,
 * disposing its value when the key is in host.filter, and finally resizes host to host.target. In
 * other modes, flush stores size as host.target, flushes inner, and resizes only when host.owner
 * has nothing pending.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public final class DualModeDelegate implements MeasureResult {
    public final int mode;
    public final HostMap host;
    public final int size;
    public final MeasureResult inner;
    public final MeasureResult source;

    public DualModeDelegate(MeasureResult source, HostMap host, int size, MeasureResult inner, int mode) {
        this.mode = mode;
        this.host = host;
        this.size = size;
        this.inner = inner;
        this.source = source;
    }

    @Override
    public final Map getAttributes() {
        switch (mode) {
            case 0:
                return source.getAttributes();
            default:
                return source.getAttributes();
        }
    }

    @Override
    public final void flush() {
        int mode = this.mode;
        MeasureResult inner = this.inner;
        int size = this.size;
        HostMap host = this.host;
        switch (mode) {
            case 0: {
                // The sweep below compares positions with host.limit after inner.flush has run.
                host.limit = size;
                inner.flush();
                KeyList keys = host.keys;
                ControlTable table = host.table;
                long[] control = table.control;
                // The control array has one long per group of 8 slots. A length below 2 makes
                // lastGroup negative, so no group is scanned, but the resize still runs.
                int lastGroup = control.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        // Each byte of this long is the control byte of one slot, with slot 0 in
                        // the low byte; the shift at the end of the slot loop moves the next slot
                        // down.
                        long pending = control[group];
                        // Skip groups in which every slot is empty or deleted.
                        if ((~pending << 7 & pending & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 for every group before lastGroup and 7 for lastGroup itself.
                            // For example, with lastGroup 3, groups 0 to 2 scan 8 slots and group
                            // 3 scans 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Only slots whose control byte is below 128 are read; the others
                                // count as empty or deleted, as in the group skip above.
                                if ((0xffL & pending) < 128L) {
                                    // Slot index is group * 8 + slot, so group 2, slot 3 is index
                                    // 19 in table.keys and table.values.
                                    int index = (group << 3) + slot;
                                    Object key = table.keys[index];
                                    Slot value = (Slot) table.values[index];
                                    int position = keys.indexOf(key);
                                    // An entry is kept only when its key is found in keys at a
                                    // position below host.limit. For example, with limit 2 a key
                                    // at position 1 stays, while a key at position 4 or not found
                                    // at all is removed.
                                    if (position < 0 || position >= host.limit) {
                                        // A key found beyond the limit also has its place in
                                        // keys.elements overwritten with the sentinel.
                                        if (position >= 0) {
                                            Object sentinel = CoroutineLauncher.sentinel;
                                            Object[] elements = keys.elements;
                                            Object previous = elements[position];
                                            elements[position] = sentinel;
                                        }
                                        // Only values whose key is in host.filter are disposed;
                                        // others are removed without dispose.
                                        if (host.filter.contains(key)) {
                                            value.dispose();
                                        }
                                        table.removeSlot(index);
                                    }
                                }
                                pending >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the walk
                            // after it.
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
                // Runs whether or not any slot was scanned.
                host.resize(host.target);
                return;
            }
            default:
                host.target = size;
                inner.flush();
                // With a pending owner operation the resize is left out here. host.target has
                // already been updated for a later resize.
                if (host.owner.pending == null) {
                    host.resize(host.target);
                }
                return;
        }
    }

    @Override
    public final Function2 getTransform() {
        switch (mode) {
            case 0:
                return source.getTransform();
            default:
                return source.getTransform();
        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
            case 0:
                return source.getSize();
            default:
                return source.getSize();
        }
    }

    @Override
    public final Function1 getFirst() {
        switch (mode) {
            case 0:
                return source.getFirst();
            default:
                return source.getFirst();
        }
    }

    @Override
    public final Function1 getSecond() {
        switch (mode) {
            case 0:
                return source.getSecond();
            default:
                return source.getSecond();
        }
    }

    @Override
    public final int getLimit() {
        switch (mode) {
            case 0:
                return source.getLimit();
            default:
                return source.getLimit();
        }
    }
}
