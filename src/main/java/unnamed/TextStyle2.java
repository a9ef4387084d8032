/*
 * Text style record in which -1, null, Float.MAX_VALUE or a false has-flag marks a property as
 * unset. inheritFrom fills each unset property from a parent style and keeps every property this
 * style has already set; a null parent changes nothing.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle2 {
    public String fontFamily;
    public int fontColor;
    /**
     * Colors carry a separate flag because any int is a valid color, so no color value can stand
     * for unset.
     */
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public float fontSize;
    /**
     * id is the one field inheritFrom leaves untouched.
     */
    public String id;
    public Layout.Alignment textAlign;
    public Layout.Alignment lineAlign;
    public TextEffect effect;
    public int fontStyle = -1;        // -1 = 미설정
    public int fontWeight = -1;
    public int textDecoration = -1;
    public int display = -1;
    public int fontSizeUnit = -1;
    public int textOverflow = -1;
    public int verticalAlign = -1;
    public int textCombine = -1;
    public float lineHeight = Float.MAX_VALUE; // MAX_VALUE = "미설정" 센티넬

    public final void inheritFrom(TextStyle2 parent) {
        if (parent == null) return; // null 방어

        // ── fontColor: 자신 미설정 + 부모 설정 시 상속
        if (!hasFontColor && parent.hasFontColor) {
            fontColor = parent.fontColor;
            hasFontColor = true;
        }

        // Copying a parent's -1 keeps the field unset, so these int checks need no test on the
        // parent.
        if (textDecoration == -1) {
            textDecoration = parent.textDecoration;
        }

        if (display == -1) {
            display = parent.display;
        }

        if (fontFamily == null) {
            if (parent.fontFamily != null)
                fontFamily = parent.fontFamily;
        }

        if (fontStyle == -1) {
            fontStyle = parent.fontStyle;
        }

        if (fontWeight == -1) {
            fontWeight = parent.fontWeight;
        }

        if (verticalAlign == -1) {
            verticalAlign = parent.verticalAlign;
        }

        if (textAlign == null) {
            if (parent.textAlign != null)
                textAlign = parent.textAlign;
        }

        if (lineAlign == null) {
            if (parent.lineAlign != null)
                lineAlign = parent.lineAlign;
        }

        if (textCombine == -1) {
            textCombine = parent.textCombine;
        }

        // ── fontSize / fontSizeUnit 쌍: 단위 미설정 시 값과 단위 동시 상속
        if (fontSizeUnit == -1) {
            fontSizeUnit = parent.fontSizeUnit;
            fontSize = parent.fontSize;
        }

        if (effect == null) {
            effect = parent.effect;
        }

        // ── lineHeight: MAX_VALUE = "미설정" 센티넬
        if (lineHeight == Float.MAX_VALUE) {
            lineHeight = parent.lineHeight;
        }

        // ── backgroundColor: 자신 미설정 + 부모 설정 시 상속
        if (!hasBackgroundColor && parent.hasBackgroundColor) {
            backgroundColor = parent.backgroundColor;
            hasBackgroundColor = true;
        }

        if (textOverflow == -1) {
            if (parent.textOverflow != -1)
                textOverflow = parent.textOverflow;
        }
    }
}
