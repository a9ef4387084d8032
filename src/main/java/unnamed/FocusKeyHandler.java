/*
 * Turns hardware key events into focus moves for a host view, and also acts as a layout node that
 * measures and places a single child at its own size. onKeyEvent maps the key to a direction code.
 * On key-down it asks the host's focus owner to move focus, and it plays the navigation sound when
 * a move happens. Next and previous fall back to the platform FocusFinder over the root view, and
 * exit focus when no other view is found. awaitFocus shifts a rectangle into root coordinates and
 * asks the host to scroll it onto the screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyHandler
extends LayoutNode
implements FocusAwaiter,
InputHandler,
KeyInputNode,
MeasureModifier,
ResultProvider {
    /**
     * Host view whose focus owner, sound playback, root view and requestRectangleOnScreen are used
     * by every path below.
     */
    public final ComposeHostBase owner;
    public final SwitchAdapter scrollHandler;

    public FocusKeyHandler(ComposeHostBase view) {
        super();
        this.owner = view;
        this.scrollHandler = new SwitchAdapter(5, this);
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        int key = keyEvent.getKeyCode();
        FocusDirection direction;
        // Maps keys to direction codes (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter,
        // 8 exit). Unmapped keys leave direction null, and the method returns false.
        if (key == KeyEvent.KEYCODE_NAVIGATE_PREVIOUS) {
            direction = new FocusDirection(2);
        } else if (key == KeyEvent.KEYCODE_NAVIGATE_NEXT) {
            direction = new FocusDirection(1);
        } else if (key == KeyEvent.KEYCODE_TAB) {
            // Tab gives 1, or 2 with Shift, the same codes as the navigate keys.
            direction = new FocusDirection(keyEvent.isShiftPressed() ? 2 : 1);
        } else if (key == KeyEvent.KEYCODE_DPAD_RIGHT) {
            direction = new FocusDirection(4);
        } else if (key == KeyEvent.KEYCODE_DPAD_LEFT) {
            direction = new FocusDirection(3);
        } else if (key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_PAGE_UP) {
            direction = new FocusDirection(5);
        } else if (key == KeyEvent.KEYCODE_DPAD_DOWN || key == KeyEvent.KEYCODE_PAGE_DOWN) {
            direction = new FocusDirection(6);
        } else if (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            direction = new FocusDirection(7);
        } else if (key == KeyEvent.KEYCODE_BACK || key == KeyEvent.KEYCODE_ESCAPE) {
            direction = new FocusDirection(8);
        } else {
            direction = null;
        }
        if (direction != null) {
            int value = direction.value;
            // Only key-down events move focus; all other events return false.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                ComposeHostBase view = this.owner;
                FocusTargetNode activeNode = view.getFocusOwner().getFocusedTarget();
                // When an attached target already holds focus and the host reports it can move
                // that way, the event is consumed with only the sound. The moveFocus call below is
                // then skipped.
                if (activeNode != null && activeNode.isAttached && view.canMoveFocus(value)) {
                    // The second argument is true only for auto-repeated presses, where the repeat
                    // count is above 0.
                    view.playNavigationSound(direction, keyEvent.getRepeatCount() > 0);
                    return true;
                }
                FloatRect embeddedViewFocusRect = view.getEmbeddedViewFocusRect();
                FocusOwner focusOwner = view.getFocusOwner();
                SwitchAdapter switchAdapter = new SwitchAdapter(4, direction);
                // The result has three states. A null result consumes the key without sound. True
                // consumes it and plays the sound. False falls through to the checks below.
                Boolean moved = focusOwner.moveFocus(value, embeddedViewFocusRect, switchAdapter);
                if (moved == null) {
                    return true;
                }
                if (moved) {
                    view.playNavigationSound(direction, keyEvent.getRepeatCount() > 0);
                    return true;
                }
                // Only next (1) and previous (2) get the platform fallback. Arrows, enter and exit
                // that the focus owner did not move return false here.
                if (value != 1 && value != 2) {
                    return false;
                }
                // Next searches forward and previous backward, as the platform's focus search does.
                int n = value == 1 ? View.FOCUS_FORWARD : View.FOCUS_BACKWARD;
                FocusFinder focusFinder = FocusFinder.getInstance();
                View rootView = view.getRootView();
                // Searches the whole root view hierarchy for the next focusable view after the
                // host in that direction.
                View next = focusFinder.findNextFocus((ViewGroup) rootView, view, n);
                // If no view is found, or the search lands back on the host, the focus owner is
                // asked to exit focus and its answer is returned. Any other view found leads to
                // false, so the key stays unconsumed.
                if (next == null || next.equals(view)) {
                    return view.getFocusOwner().exitFocus(value);
                }
            }
        }
        return false;
    }

    @Override
    public final Object getResult() {
        // Returns the same constant string on every call, independent of any state.
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public final MeasureResult measure(MeasureScope layoutFactory, Transform measurable, long constraints) {
        // The constraints go to the child unchanged, so this node takes exactly the child's
        // measured size.
        MeasuredPlaceable placeable = measurable.createEntry(constraints);
        int n = placeable.height;
        int n2 = placeable.width;
        // Placed at the origin, in the measured width and height.
        PlacementBlock placementBlock = new PlacementBlock(placeable, 0, 0, 0);
        return layoutFactory.layout(n2, n, ContentAlignment.DEFAULT, placementBlock);
    }

    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Never consumes a key before the main key handling runs.
        return false;
    }

    @Override
    public final Object awaitFocus(Codec coordinates, Function0 rectSource, Continuation continuation) {
        // Offset of the coordinates' origin within the root. It is added to the rectangle so the
        // host receives root-relative bounds.
        long offset = coordinates.positionInRoot(0L);
        FloatRect rect = (FloatRect) rectSource.invoke();
        FloatRect translated;
        // When the source yields no rectangle, nothing is requested, but the call still completes
        // with Unit.
        if (rect != null) {
            translated = rect.translate(offset);
        } else {
            translated = null;
        }
        if (translated != null) {
            // Float edges are truncated toward zero by the int cast, e.g. left 10.7 becomes 10.
            Rect screenRect = new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom);
            // Passing false for the immediate flag lets the platform scroll smoothly rather than
            // jump.
            this.owner.requestRectangleOnScreen(screenRect, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the listener; nothing is stored.
     */
    @Override
    public final void setListener(UniffiHandle value) {
    }
}
