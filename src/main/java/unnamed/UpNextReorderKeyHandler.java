/*
 * Key handler for one up-next row that lets a held row be moved with keys. Up and down shift the
 * row one slot in listState and move the target cursor with it, while enter, space or center
 * commit the move through UpNextComposables.handleMove. The handler acts only when focusState
 * holds a dropped drag state whose target is this row's index in the current list. It returns true
 * when it consumes the event and false otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UpNextReorderKeyHandler implements Function1 {
    public final UpNextRow item;
    public final MutableValue focusState;
    public final MutableValue listState;
    public final QueueState reorderer;
    public final Function2 dispatcher;
    /** The keys a held row takes: up, down, left, right, enter, space and center. */
    static final Set<Integer> REORDER_KEYS = new HashSet<>(Arrays.asList(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SPACE,
            KeyEvent.KEYCODE_DPAD_CENTER));

    public UpNextReorderKeyHandler(
            final UpNextRow item,
            final MutableValue focusState,
            final MutableValue listState,
            final QueueState reorderer,
            final Function2 dispatcher
    ) {
        this.item = item;
        this.focusState = focusState;
        this.listState = listState;
        this.reorderer = reorderer;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(final Object keyEventWrapper) {
        final KeyEvent keyEvent = (KeyEvent) keyEventWrapper;

        // The held row: dropped marks a row moved by keys, target is the slot it sits at.
        final UpNextDragState state = (UpNextDragState) this.focusState.getValue();
        if (state != null) {
            final IntState cursor = state.target;

            // indexOf uses equals and gives this row's current slot, so of all rows sharing this
            // handler logic only the one sitting at the cursor reacts.
            if (
                    state.dropped &&
                    cursor.readInt() == ((List) this.listState.getValue()).indexOf(this.item)
            ) {
                // Only key-down events move or commit; other actions fall to the key-set check
                // below.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    final int keyCode2 = keyEvent.getKeyCode();
                    final boolean withUp = keyCode2 == KeyEvent.KEYCODE_DPAD_UP;
                    // Left and right are consumed with no change, and any other key returns false.
                    if (!(withUp || keyCode2 == KeyEvent.KEYCODE_DPAD_DOWN)) {
                        if (keyCode2 == KeyEvent.KEYCODE_ENTER ||
                                keyCode2 == KeyEvent.KEYCODE_SPACE ||
                                keyCode2 == KeyEvent.KEYCODE_DPAD_CENTER
                        ) {
                            // The commit passes the reorderer, dispatcher and both states to
                            // handleMove and consumes the key.
                            UpNextComposables.handleMove(
                                    this.reorderer,
                                    this.dispatcher,
                                    this.focusState,
                                    this.listState
                            );
                            return true;
                        }

                        return keyCode2 == KeyEvent.KEYCODE_DPAD_LEFT ||
                                keyCode2 == KeyEvent.KEYCODE_DPAD_RIGHT;
                    }

                    // Move the focused row one step up or down within the list bounds.
                    final int newPos = cursor.readInt() + (withUp ? -1 : 1);
                    // A step that would leave the list is ignored but still consumed; for example,
                    // cursor 0 with up gives -1, so nothing moves and true is returned.
                    if (newPos >= 0 && newPos < ((List) this.listState.getValue()).size()) {
                        final List currentList = (List) this.listState.getValue();

                        // Copies the list so that listState receives a new list object instead of
                        // having its current one mutated.
                        final List newList = new ArrayList(currentList);
                        // remove returns the row at the old slot and add inserts it at the new
                        // one; for example, [A, B, C] with cursor 1 and down becomes [A, C, B]
                        // with the cursor at 2.
                        newList.add(newPos, newList.remove(cursor.readInt()));

                        this.listState.setValue(newList);
                        // The cursor follows the row, so the next key still finds this row at the
                        // cursor.
                        cursor.setValue(newPos);
                    }

                    return true;
                }

                // Non-key-down events on the held row are consumed only for the keys handled above.
                return REORDER_KEYS.contains(keyEvent.getKeyCode());
            }
        }

        // With no held state, a state not marked dropped, or a cursor on another row, the event is
        // left unconsumed.
        return Boolean.FALSE;
    }
}
