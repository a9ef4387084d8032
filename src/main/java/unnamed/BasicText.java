package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import kotlin.Unit;

/**
 * BasicText: a leaf node that lays its text out in the style within the width its constraints
 * allow (at most maxLines lines, the last one ellipsized, at least minLines tall) and draws it.
 */
public abstract class BasicText {
    /** The TextUnit type bits of a size in em (font-relative); sp is the other type a style holds. */
    public static final long EM_TYPE = 8589934592L;

    /**
     * The caller resolves its defaults first (renderText: no line limit, one line at least); a
     * minLines or maxLines below 1 stands for those. changed and defaults are the compiled call's
     * masks and softWrap and overflow are not read: lines wrap at the width, and a cut last line
     * ends in an ellipsis.
     */
    public static final void text(String text, Modifier modifier, ComposeTextStyle style, int minLines, boolean softWrap, int maxLines,
            int overflow, Object color, Composer composer, int changed, int defaults) {
        int lines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        int least = minLines <= 0 ? 1 : minLines;
        Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Layout2.Layout(base.then(new TextElement(text, style, least, lines)), composer, 0);
    }

    /** The text's measure (a StaticLayout at the node's width) and its drawing. */
    public static final class TextElement implements MeasureModifier, DrawNode {
        public final String text;
        public final ComposeTextStyle style;
        public final int minLines;
        public final int maxLines;
        public StaticLayout layout;

        public TextElement(String text, ComposeTextStyle style, int minLines, int maxLines) {
            this.text = text;
            this.style = style;
            this.minLines = minLines;
            this.maxLines = maxLines;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
            TextPaint paint = paint(scope.getDensity() * scope.getFontScale());
            // The text is laid out in its widest line's width, within the constraints (a fixed width
            // takes that width), so an aligned line stays inside the node.
            int desired = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            int available = Constraints.hasBoundedWidth(constraints) ? Math.min(Math.max(desired, Constraints.minWidth(constraints)), Constraints.maxWidth(constraints))
                    : desired;
            StaticLayout textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(available, 0))
                    .setAlignment(alignment(style.textAlign))
                    .setMaxLines(maxLines)
                    .setEllipsize(maxLines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .build();
            this.layout = textLayout;
            // A text shorter than minLines still takes minLines lines of height.
            int lineHeight = textLayout.getLineCount() > 0 ? textLayout.getHeight() / textLayout.getLineCount() : 0;
            int height = Math.max(textLayout.getHeight(), lineHeight * minLines);
            return scope.layout(available, Math.max(height, Constraints.minHeight(constraints)), null, placement -> Unit.INSTANCE);
        }

        @Override
        public void draw(ContentDrawer drawer) {
            StaticLayout textLayout = this.layout;
            if (textLayout != null) {
                Canvas canvas = drawer.canvas;
                int save = canvas.save();
                canvas.clipRect(0, 0, drawer.width, drawer.height);
                textLayout.draw(canvas);
                canvas.restoreToCount(save);
            }
            drawer.drawContent();
        }

        /** The paint of the style: its color, size (sp or em of 14 sp, times pxPerSp), face and spacing. */
        public final TextPaint paint(float pxPerSp) {
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorUtils.toArgb(style.color));
            float size = Float.intBitsToFloat((int) style.fontSize);
            paint.setTextSize(((style.fontSize & 0xFF00000000L) == EM_TYPE ? size * 14.0F : size) * pxPerSp);
            Typeface face = style.fontFamily instanceof LoadedFontFamily ? (Typeface) ((LoadedFontFamily) style.fontFamily).typeface.value : null;
            if (style.fontWeight != null && Build.VERSION.SDK_INT >= 28) {
                face = Typeface.create(face, style.fontWeight.value, false);
            }
            paint.setTypeface(face);
            if ((style.letterSpacing & 0xFF00000000L) == EM_TYPE) {
                paint.setLetterSpacing(Float.intBitsToFloat((int) style.letterSpacing));
            }
            if (style.fontFeatureSettings != null) {
                paint.setFontFeatureSettings(style.fontFeatureSettings);
            }
            return paint;
        }

        /** TextAlign's values: 3 centers, 2 (right) and 6 (end) go to the opposite side, the rest start. */
        public static Layout.Alignment alignment(int textAlign) {
            switch (textAlign) {
                case 3:
                    return Layout.Alignment.ALIGN_CENTER;
                case 2:
                case 6:
                    return Layout.Alignment.ALIGN_OPPOSITE;
                default:
                    return Layout.Alignment.ALIGN_NORMAL;
            }
        }
    }
}
