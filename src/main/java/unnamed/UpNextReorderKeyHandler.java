package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Key handling for one up-next row while it is held for reordering.
 */
public final class UpNextReorderKeyHandler implements Function1 {
    public final UpNextRow item;
    public final MutableValue focusState;
    public final MutableValue listState;
    public final ListReorderer reorderer;
    public final Function2 dispatcher;

    public UpNextReorderKeyHandler(
            final UpNextRow item,
            final MutableValue focusState,
            final MutableValue listState,
            final ListReorderer reorderer,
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
        final KeyEvent keyEvent = ((KeyEventWrapper) keyEventWrapper).keyEvent;

        final FocusState state = (FocusState) this.focusState.getValue();
        if (state != null) {
            final FocusCursor cursor = state.cursor;

            // Acts only while focus is active and the cursor sits on this row. indexOf returns -1
            // for a missing row, which never matches a position.
            if (
                    state.active &&
                    cursor.position() == ((List) this.listState.getValue()).indexOf((Object) this.item)
            ) {
                if (KeyEventTypes.typeOf(keyEvent) == 2 /* key down */) {
                    final long keyCode2 = NativeKeys.toKeyCode(keyEvent.getKeyCode());
                    final boolean withUp = KeyCode.sameKey(keyCode2, KeyCode.KEY_UP);
                    if (!(withUp || KeyCode.sameKey(keyCode2, KeyCode.KEY_DOWN))) {
                        // Enter, Space and Center hand the held row to moveItem and consume the
                        // key.
                        if (KeyCode.sameKey(keyCode2, KeyCode.KEY_ENTER) ||
                                KeyCode.sameKey(keyCode2, KeyCode.KEY_SPACE) ||
                                KeyCode.sameKey(keyCode2, KeyCode.KEY_CENTER)
                        ) {
                            FocusKeyUtils.moveItem(
                                    this.reorderer,
                                    this.dispatcher,
                                    this.focusState,
                                    this.listState
                            );
                            return true;
                        }

                        // Left and right are consumed without effect; other keys pass on.
                        return KeyCode.sameKey(keyCode2, KeyCode.KEY_LEFT) ||
                                KeyCode.sameKey(keyCode2, KeyCode.KEY_RIGHT);
                    }

                    // Move the focused row one step up or down within the list bounds.
                    final int newPos = cursor.position() + (withUp ? -1 : 1);
                    // Example: size 5, cursor at 4, down gives 5, which is out of range. Nothing
                    // moves but the key is still consumed.
                    if (newPos >= 0 && newPos < ((List) this.listState.getValue()).size()) {
                        final List currentList = (List) this.listState.getValue();

                        // Works on a copy, so the state receives a new list instance rather than a
                        // mutated one.
                        final List newList = new ArrayList(currentList);
                        // Example: [a, b, c] with the cursor at 1 and up pressed gives [b, a, c],
                        // and the cursor moves to 0.
                        newList.add(newPos, newList.remove(cursor.position()));

                        this.listState.setValue(newList);
                        cursor.moveTo(newPos);
                    }

                    return true;
                }

                // Non-key-down events on the held row are consumed only for keys in PALETTE.
                return FocusKeyUtils.PALETTE.contains(
                        new KeyCode(NativeKeys.toKeyCode(keyEvent.getKeyCode()))
                );
            }
        }

        // Reached when no focus state is set or another row holds focus.
        return Boolean.FALSE;
    }
}
