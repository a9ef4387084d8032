/*
 * Drives UpNextReorderKeyHandler one key at a time over shared holders: held for the drag state
 * and rows for the shown order. Arrow keys move the held row within rows. Enter or center hands
 * the move to onMove as (start index, current index). An accepted move keeps rows as they are; a
 * refused one puts rows back to the section's queue order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Up next (job A5): a row held for reordering moves by the up and down keys, and enter drops it,
 * handing the move to the queue; a refused move puts the queue's order back.
 */
@RunWith(RobolectricTestRunner.class)
public class UpNextReorderKeyHandlerTest {
    private final UpNextRow a = new UpNextRow("A", "", "", "", 1L, null);
    private final UpNextRow b = new UpNextRow("B", "", "", "", 2L, null);
    private final UpNextRow c = new UpNextRow("C", "", "", "", 3L, null);
    /**
     * The section's list a, b, c is the queue's own order, which a refused move restores.
     */
    private final QueueState section = new QueueState(a, ExtensionsKt.persistentListOf(a, b, c), null, true);
    /**
     * rows is the order on screen, which the arrow keys rearrange before the queue is asked.
     */
    private final MutableValue rows = new MutableValue(Arrays.asList(a, b, c));
    private final MutableValue held = new MutableValue(null);
    private final List<String> moves = new ArrayList<>();

    /**
     * A new handler is built for each press, so state carries over only through held and rows. The
     * result tells whether the key was consumed.
     */
    private boolean press(UpNextRow row, int keyCode, Function2 onMove) {
        return (Boolean) new UpNextReorderKeyHandler(row, held, rows, section, onMove)
                .invoke(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /**
     * Records each move as "from->to" and answers with the given verdict, standing in for the
     * queue.
     */
    private Function2 queueAnswering(boolean accepted) {
        return (from, to) -> {
            moves.add(from + "->" + to);
            return accepted;
        };
    }

    @Test
    public void keysMoveTheHeldRowAndEnterHandsTheMoveToTheQueue() {
        // Row a is held, starting at index 0.
        held.setValue(new UpNextDragState(0, new IntState(0), new FloatState(0.0F), true));
        Function2 queue = queueAnswering(true);

        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_DOWN, queue));
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_DOWN, queue));
        // Trace: a at 0 moves to 1 (b, a, c), then to 2 (b, c, a). At the last index a further
        // down press is still consumed, but rows stay unchanged.
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_DOWN, queue));   // past the end: consumed, no move
        assertEquals(Arrays.asList(b, c, a), rows.getValue());

        assertTrue(press(a, KeyEvent.KEYCODE_ENTER, queue));
        // Enter reports one move from start 0 to current 2 and clears the held row. The move is
        // accepted, so rows keep b, c, a.
        assertEquals(Arrays.asList("0->2"), moves);
        assertNull(held.getValue());
        assertEquals(Arrays.asList(b, c, a), rows.getValue());
    }

    @Test
    public void aRefusedMoveRestoresTheQueueOrder() {
        held.setValue(new UpNextDragState(2, new IntState(2), new FloatState(0.0F), true));
        Function2 queue = queueAnswering(false);

        assertTrue(press(c, KeyEvent.KEYCODE_DPAD_UP, queue));
        // Row c, held at 2, moves up to 1, giving a, c, b.
        assertEquals(Arrays.asList(a, c, b), rows.getValue());
        assertTrue(press(c, KeyEvent.KEYCODE_DPAD_CENTER, queue));
        assertEquals(Arrays.asList("2->1"), moves);
        // The queue refused move 2->1, so rows go back to the section's order a, b, c.
        assertEquals(Arrays.asList(a, b, c), rows.getValue());
    }
}
