package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.core.graphics.PathParser;

import kotlin.jvm.functions.Function0;

/**
 * The click handling and the path icon the app's buttons are built from.
 */
public abstract class IconWidgets {
    /**
     * The modifier followed by a click handler when enabled: a tap (down then up on the node) or
     * the select key (center or enter) runs onClick. The interaction source, indication and role
     * are the caller's styling; the handler itself needs only onClick and its label.
     */
    public static final Modifier clickable(Modifier modifier, Object interactionSource, Object indication, boolean enabled,
            String onClickLabel, Object role, Function0 onClick) {
        return enabled ? modifier.then(new ClickHandler(onClick, onClickLabel)) : modifier;
    }

    /**
     * A square leaf node of size (dp) with the icon's path data (a path string, or an ImageSource's
     * first path), scaled from its 24 x 24 box, filled in color.
     */
    public static final void icon(Object icon, long color, float size, Modifier modifier, Object tint, Composer composer, int changed,
            int defaults) {
        Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        String path = icon instanceof ImageSource ? ((PathSegment2) ((ImageSource) icon).paths.get(0)).pathData : (String) icon;
        Layout2.Layout(Sizing.size(base, size, size).then(new PathIcon(path, ColorUtils.toArgb(color))), composer, 0);
    }

    /** Runs onClick for a completed tap or a released select key. */
    /** A click handler is also a focus target, so the keys can reach it (a clickable is focusable). */
    public static final class ClickHandler extends FocusTargetNode implements PointerEventHandler, KeyInputNode {
        public final Function0 onClick;
        public final String label;
        public boolean pressed;

        public ClickHandler(Function0 onClick, String label) {
            this.onClick = onClick;
            this.label = label;
        }

        @Override
        public boolean onPointerEvent(MotionEvent event, float x, float y) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!pressed) {
                        return false;
                    }
                    pressed = false;
                    onClick.invoke();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    return false;
                default:
                    return pressed;
            }
        }

        @Override
        public boolean onKeyEvent(KeyEvent event) {
            int code = event.getKeyCode();
            if (code != KeyEvent.KEYCODE_DPAD_CENTER && code != KeyEvent.KEYCODE_ENTER && code != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onClick.invoke();
            }
            return true;
        }
    }

    /** Fills the path data, scaled from a 24 x 24 box to the node's size. */
    public static final class PathIcon implements DrawNode {
        public final String pathData;
        public final int color;

        public PathIcon(String pathData, int color) {
            this.pathData = pathData;
            this.color = color;
        }

        @Override
        public void draw(ContentDrawer drawer) {
            Path path = PathParser.createPathFromPathData(pathData);
            Matrix scale = new Matrix();
            scale.setScale(drawer.width / 24.0f, drawer.height / 24.0f);
            path.transform(scale);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            Canvas canvas = drawer.canvas;
            canvas.drawPath(path, paint);
            drawer.drawContent();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PathIcon && ((PathIcon) other).pathData.equals(pathData) && ((PathIcon) other).color == color;
        }

        @Override
        public int hashCode() {
            return pathData.hashCode() * 31 + color;
        }
    }
}
