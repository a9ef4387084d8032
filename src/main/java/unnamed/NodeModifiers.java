package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Modifiers over the runtime's node elements: drawing on its ContentDrawer, taking its key events
 * and its clicks.
 */
public abstract class NodeModifiers {
    /** onDraw paints first; the node's content is drawn over it. */
    public static final Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return modifier.then((DrawNode) drawer -> {
            onDraw.invoke(drawer);
            drawer.drawContent();
        });
    }

    /**
     * A stroke of width (dp) in color along the node's edges, over the content. A CornerShape
     * rounds it by its top-start corner.
     */
    public static final Modifier border(Modifier modifier, float width, long color, OutlineShape shape) {
        return modifier.then((DrawNode) drawer -> {
            drawer.drawContent();
            float stroke = width * drawer.density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(ColorUtils.toArgb(color));
            float radius = shape instanceof CornerShape
                    ? ((CornerShape) shape).topStart.toPx(Math.min(drawer.width, drawer.height), drawer.density) : 0.0F;
            RectF edge = new RectF(stroke / 2.0F, stroke / 2.0F, drawer.width - stroke / 2.0F, drawer.height - stroke / 2.0F);
            drawer.canvas.drawRoundRect(edge, radius, radius, paint);
        });
    }

    /** A childless node, sized by modifier, whose drawing is onDraw. */
    public static final void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        Layout2.Layout(drawBehind(modifier, onDraw), composer, changed);
    }

    /** Key events reach onKey (with the android KeyEvent) while the node holds the focus; true consumes them. */
    public static final Modifier onKeyEvent(Modifier modifier, Function1 onKey) {
        return modifier.then((KeyInputNode) event -> (Boolean) onKey.invoke(event));
    }

    /**
     * A click handler that also tells a long press: a touch held for the long-press timeout runs
     * onLongClick on release instead of onClick. The select key runs onClick. Disabled, the
     * modifier is returned as it is; the interaction source, indication, labels and role are the
     * caller's styling.
     */
    public static final Modifier combinedClickable(Modifier modifier, Object interactionSource, Object indication, boolean enabled,
            String onClickLabel, Object role, String onLongClickLabel, Function0 onLongClick, Function0 onClick, int defaults) {
        return enabled ? modifier.then(new LongClickHandler(onClick, onLongClick, onClickLabel)) : modifier;
    }

    /** IconWidgets.ClickHandler with a long press. */
    public static final class LongClickHandler implements PointerEventHandler, KeyInputNode {
        public final IconWidgets.ClickHandler click;
        public final Function0 onLongClick;
        public long downTime = -1L;

        public LongClickHandler(Function0 onClick, Function0 onLongClick, String label) {
            this.click = new IconWidgets.ClickHandler(onClick, label);
            this.onLongClick = onLongClick;
        }

        @Override
        public boolean onPointerEvent(MotionEvent event, float x, float y) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = event.getEventTime();
            } else if (action == MotionEvent.ACTION_UP && click.pressed && onLongClick != null
                    && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                click.pressed = false;
                onLongClick.invoke();
                return true;
            }
            return click.onPointerEvent(event, x, y);
        }

        @Override
        public boolean onKeyEvent(KeyEvent event) {
            return click.onKeyEvent(event);
        }
    }
}
