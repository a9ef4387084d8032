package unnamed;

import kotlin.Unit;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyHandler
extends LayoutNode
implements FocusTarget,
InputHandler,
KeyInputNode,
MeasureModifier,
ResultProvider {
    public final AndroidComposeView owner;
    public final SwitchAdapter scrollHandler;

    public FocusKeyHandler(AndroidComposeView view) {
        super();
        this.owner = view;
        this.scrollHandler = new SwitchAdapter(5, this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int[] all = KeyCodes.ALL;
        long key = Lists.toKeyCode(keyEvent);
        FocusDirection direction;
        // Maps keys to direction codes. Unmapped keys leave direction null, and the method returns
        // false.
        if (KeyEquality.matches(key, KeyEquality.DOWN)) {
            direction = new FocusDirection(2);
        } else if (KeyEquality.matches(key, KeyEquality.UP)) {
            direction = new FocusDirection(1);
        } else if (KeyEquality.matches(key, KeyEquality.TAB)) {
            // Tab gives 1, or 2 with Shift, the same codes as UP and DOWN.
            direction = new FocusDirection(keyEvent.isShiftPressed() ? 2 : 1);
        } else if (KeyEquality.matches(key, KeyEquality.LEFT)) {
            direction = new FocusDirection(4);
        } else if (KeyEquality.matches(key, KeyEquality.RIGHT)) {
            direction = new FocusDirection(3);
        } else if (KeyEquality.matches(key, KeyEquality.MOVE_HOME) || KeyEquality.matches(key, KeyEquality.PAGE_UP)) {
            direction = new FocusDirection(5);
        } else if (KeyEquality.matches(key, KeyEquality.MOVE_END) || KeyEquality.matches(key, KeyEquality.PAGE_DOWN)) {
            direction = new FocusDirection(6);
        } else if (KeyEquality.matches(key, KeyEquality.ENTER) || KeyEquality.matches(key, KeyEquality.NUMPAD_ENTER) || KeyEquality.matches(key, KeyEquality.BUTTON_SELECT)) {
            direction = new FocusDirection(7);
        } else if (KeyEquality.matches(key, KeyEquality.ESCAPE) || KeyEquality.matches(key, KeyEquality.BACK)) {
            direction = new FocusDirection(8);
        } else {
            direction = null;
        }
        if (direction != null) {
            int value = direction.value;
            // Only events whose action is 2 move focus; all other events return false.
            if (Lists.getAction(keyEvent) == 2) {
                AndroidComposeView view = this.owner;
                FocusNode activeNode = ((FocusOwnerImpl) view.getFocusOwner()).getActiveFocusNode();
                // If the active node is attached and focus can move this way, the sound plays and
                // the event is consumed.
                if (activeNode != null && activeNode.isAttached && view.canMoveFocus(value)) {
                    view.getPlayNavigationSoundEffect$ui().play(direction, keyEvent.getRepeatCount() > 0);
                    return true;
                }
                FloatRect embeddedViewFocusRect = view.getEmbeddedViewFocusRect();
                FocusOwnerBase focusOwner = view.getFocusOwner();
                SwitchAdapter switchAdapter = new SwitchAdapter(4, direction);
                Boolean moved = ((FocusOwnerImpl) focusOwner).moveFocus(value, embeddedViewFocusRect, switchAdapter);
                // A null result still consumes the event, but without a sound.
                if (moved == null) {
                    return true;
                }
                if (moved) {
                    view.getPlayNavigationSoundEffect$ui().play(direction, keyEvent.getRepeatCount() > 0);
                    return true;
                }
                // Only codes 1 and 2 fall back to the platform FocusFinder; other unmoved
                // directions return false.
                if (value != 1 && value != 2) {
                    return false;
                }
                Integer searchDirection = KeyCodes.toSearchDirection(value);
                // Uses 2 when the code has no search direction.
                int n = searchDirection != null ? searchDirection.intValue() : 2;
                FocusFinder focusFinder = FocusFinder.getInstance();
                View rootView = view.getRootView();
                View next = focusFinder.findNextFocus((ViewGroup) rootView, view.getView(), n);
                // If there is no other view to move to, or only this one, focus leaves through
                // exitFocus.
                if (next == null || next.equals(view)) {
                    return ((FocusOwnerImpl) view.getFocusOwner()).exitFocus(value);
                }
            }
        }
        return false;
    }

    @Override
    public final Object getResult() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public final MeasureResult measure(MeasureScope layoutFactory, Transform measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.createEntry(constraints);
        int n = placeable.height;
        int n2 = placeable.width;
        PlacementBlock placementBlock = new PlacementBlock(placeable, 0);
        return layoutFactory.layout(n, n2, ContentAlignment.DEFAULT, this.scrollHandler, placementBlock);
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Never consumes a key before children see it.
        return false;
    }

    @Override
    public final Object requestFocus(InputEventListener coordinates, RectSource rectSource, CoroutineHandle continuation) {
        // Root-space offset of the local origin, used to move the rect into root coordinates.
        long offset = coordinates.localToRoot(0L);
        FloatRect rect = (FloatRect) rectSource.get();
        FloatRect translated;
        if (rect != null) {
            translated = rect.translate(offset);
        } else {
            translated = null;
        }
        if (translated != null) {
            // Float edges are truncated to ints for the platform Rect.
            Rect screenRect = new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom);
            this.owner.requestRectangleOnScreen(screenRect, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void setListener(UniffiHandle value) {
    }
}
