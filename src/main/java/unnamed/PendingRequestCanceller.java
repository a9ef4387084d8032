/*
 * Keeps pending requests in lists under int keys. cancelAll walks every occupied slot of that map
 * and cancels each request's call. It then marks the request's owner state as finished and not
 * running and calls update. Entries stay in the map afterwards.
 */
package unnamed;

public final class PendingRequestCanceller extends BaseRecord {
    public final MutableIntKeyMap pending;

    public PendingRequestCanceller() {
        MutableIntKeyMap empty = IntKeyMaps.EMPTY;
        this.pending = new MutableIntKeyMap();
    }

    @Override
    public final void cancelAll() {
        IntKeyMap pending = this.pending;
        int[] keys = pending.keys;
        Object[] values = pending.values;
        long[] metadata = pending.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long slots = metadata[group];
                // Each metadata byte below 0x80 marks an occupied slot.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for groups before lastGroup and 7 for lastGroup; the method
                    // returns after that partial group.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ObjectList requests = (ObjectList) values[index];
                            Object[] content = requests.content;
                            int size = requests.size;

                            for (int i = 0; i < size; ++i) {
                                PendingRequest request = (PendingRequest) content[i];
                                PendingCall call = request.call;
                                // A request with no call is still marked finished below.
                                if (call != null) {
                                    call.cancel();
                                }
                                // Clearing call means a repeated cancelAll does not cancel the
                                // same call twice.
                                request.call = null;
                                RequestState state = (RequestState) request.owner.state;
                                state.finished = true;
                                state.running = false;
                                state.update();
                            }
                        }

                        slots >>= 8;
                    }

                    if (slotCount != 8) {
                        return;
                    }
                }

                if (group == lastGroup) {
                    return;
                }

                ++group;
            }
        }
    }
}
