/*
 * Builds a fixed set of design tokens once, in a static initializer that runs when the class is
 * first used. Five tables are kept as public static final fields: a list of width breakpoints and
 * four 24-value color palettes, for dark, light and a contrast variant of each. The other tables
 * are built with Kotlin's listOf and mapOf: base sizes, spacing, text styles, control sizes, focus
 * effects, component sizes, button colors per theme, button roles, easing curves and two lists of
 * dotted token paths. These tables refer to each other only through shared string keys. Examples
 * are the platform names used by both the base-size map and the breakpoints, and the variant and
 * tone names used by both the role map and the button color maps. Every field is final, so none is
 * reassigned after loading, and no method has to be called first.
 */
package unnamed;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.TuplesKt;
import java.util.List;

/**
 * Declared abstract with only static members, so its tokens are read through the class name, not
 * through an instance. The static block below runs once, on first use of the class. Java requires
 * it to assign each of the five blank final fields exactly once; removing or duplicating an
 * assignment is a compile error.
 */
public abstract class DesignTokens {

    /**
     * A raw list of Pair entries, each a Float minimum width and the platform key it selects.
     * Every key here is a hub-* name from the base-size map, so mobile, mobile-sm and web cannot
     * come from this list. The entries run from widest to narrowest and end at 0. A scan that
     * takes the first threshold not above a given width therefore finds a match for any width of 0
     * or more. For example, 2000 skips 2560 and stops at 1920, giving hub-xl, whose base size
     * above is 30.
     */
    public static final List breakpoints;
    /**
     * The dark theme palette. It is a single static instance built once at class load, so every
     * reader of this field gets the same object.
     */
    public static final ColorPalette darkPalette;
    /**
     * The light theme palette, built the same way, with 24 positional values.
     */
    public static final ColorPalette lightPalette;
    /**
     * The dark contrast palette. It copies most of darkPalette's slots; the constructor below
     * shows which slots differ.
     */
    public static final ColorPalette darkContrastPalette;
    /**
     * The light contrast palette. It copies most of lightPalette's slots; the constructor below
     * shows which slots differ.
     */
    public static final ColorPalette lightContrastPalette;

    static {
        // Base size per platform
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("mobile", 16.0f),
                new Pair("mobile-sm", 16.0f),
                new Pair("web", 16.0f),
                new Pair("hub-md", 24.0f),
                new Pair("hub-lg", 30.0f),
                new Pair("hub-xl", 30.0f),
                new Pair("hub-2xl", 32.0f)
        });

        // Minimum width paired with the platform key it selects
        breakpoints = CollectionsKt.listOf(new Pair[]{
                new Pair(2560.0f, "hub-2xl"),
                new Pair(1920.0f, "hub-xl"),
                new Pair(1080.0f, "hub-lg"),
                new Pair(0.0f, "hub-md")
        });

        // The 24 arguments are positional, so inserting, dropping or reordering one shifts every
        // later slot in the palette. In all four palettes, slots six and seven hold the same
        // value, and slot eight is also identical across all four. Within each palette, slots
        // twenty-one and twenty-two repeat each other. A value meant for one of these slots
        // therefore usually has to be entered twice.
        darkPalette = new ColorPalette(
                4278851111L,
                4279643213L,
                4279909226L,
                4291090160L,
                4288457925L,
                4278218737L,
                4278218737L,
                4294967295L,
                2566914048L,
                4294916673L,
                4285261176L,
                4293966475L,
                4291090160L,
                1275068416L,
                2567575079L,
                4280107638L,
                4280042881L,
                4280057343L,
                4279841625L,
                4283788429L,
                4286229752L,
                4286229752L,
                4279643213L,
                4288457925L
        );
        // Most slots differ from darkPalette. Slots six to eight match it, and slot one here
        // equals darkPalette's slots four and thirteen. Within this palette, slots four and
        // thirteen share one value, mirroring the same pairing in the dark palette.
        lightPalette = new ColorPalette(
                4291090160L,
                4292469746L,
                4293784055L,
                4279709781L,
                4281812831L,
                4278218737L,
                4278218737L,
                4294967295L,
                855638016L,
                4291041575L,
                4280119595L,
                4286926872L,
                4279709781L,
                520093696L,
                2579814128L,
                4292995573L,
                4289644784L,
                4280057343L,
                4291615986L,
                4284512413L,
                4279264723L,
                4279264723L,
                4294507004L,
                4281812831L
        );
        // Differs from darkPalette only in slots one to three, fifteen, twenty-one and twenty-two.
        // Every other slot repeats the dark value literally, not by reference. A change to a
        // shared dark value is therefore not carried over, and both constructors must be edited
        // together for the slots to stay equal.
        darkContrastPalette = new ColorPalette(
                4278190081L,
                4278586905L,
                4279445057L,
                4291090160L,
                4288457925L,
                4278218737L,
                4278218737L,
                4294967295L,
                2566914048L,
                4294916673L,
                4285261176L,
                4293966475L,
                4291090160L,
                1275068416L,
                2566914049L,
                4280107638L,
                4280042881L,
                4280057343L,
                4279841625L,
                4283788429L,
                4284259838L,
                4284259838L,
                4279643213L,
                4288457925L
        );
        // Differs from lightPalette only in slots one to three, fifteen, eighteen, twenty-one and
        // twenty-two, which is one slot more than the dark pair. Slot eighteen here takes the
        // value that lightPalette uses in slots twenty-one and twenty-two. Slots twenty-one and
        // twenty-two here take the value that lightPalette uses in slot three.
        lightContrastPalette = new ColorPalette(
                4294967295L,
                4293784055L,
                4294507004L,
                4279709781L,
                4281812831L,
                4278218737L,
                4278218737L,
                4294967295L,
                855638016L,
                4291041575L,
                4280119595L,
                4286926872L,
                4279709781L,
                520093696L,
                2583691263L,
                4292995573L,
                4289644784L,
                4279264723L,
                4291615986L,
                4284512413L,
                4279786166L,
                4279786166L,
                4294507004L,
                4281812831L
        );

        // Spacing scale
        CollectionsKt.listOf(new Float[]{
                4.0f,
                8.0f,
                12.0f,
                16.0f,
                24.0f,
                32.0f
        });

        // Six named text styles, each a positional TextStyleData of two floats, an int and a
        // boolean. Body and body_strong differ only in the int (400 against 500), and heading
        // shares that 500. Title is the only entry whose second float is below 1.5 (it is 1.2).
        // The boolean is true only for caption and label, which are also the two smallest first
        // values, 14 and 12.
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("title", new TextStyleData(28f, 1.2f, 400, false)),
                new Pair("heading", new TextStyleData(18f, 1.5f, 500, false)),
                new Pair("body", new TextStyleData(16f, 1.5f, 400, false)),
                new Pair("body_strong", new TextStyleData(16f, 1.5f, 500, false)),
                new Pair("caption", new TextStyleData(14f, 1.5f, 400, true)),
                new Pair("label", new TextStyleData(12f, 1.5f, 400, true))
        });

        // Control dimensions
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("switch_w", 40.0f),
                new Pair("switch_h", 24.0f),
                new Pair("checkbox", 24.0f),
                new Pair("radio", 24.0f),
                new Pair("stepper", 40.0f),
                new Pair("slider_bar", 6.0f),
                new Pair("slider_knob", 16.0f),
                new Pair("seek_bar", 6.0f),
                new Pair("seek_knob", 16.0f),
                new Pair("min_touch_target", 48.0f)
        });

        // Seven FocusEffect entries in two shapes. Card, button and primary are identical: 1.06
        // and 3.0, with both names null. Row, icon, tab and slider have 0.0 as their second value
        // and a token name as their third, either focus_fill or slider_focus. Tab is the only one
        // of these that keeps 1.06 instead of 1.0. It is also the only entry with a non-null
        // fourth argument, text.
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("card", new FocusEffect(1.06f, 3.0f, null, null)),
                new Pair("row", new FocusEffect(1.0f, 0.0f, "focus_fill", null)),
                new Pair("button", new FocusEffect(1.06f, 3.0f, null, null)),
                new Pair("primary", new FocusEffect(1.06f, 3.0f, null, null)),
                new Pair("icon", new FocusEffect(1.0f, 0.0f, "focus_fill", null)),
                new Pair("tab", new FocusEffect(1.06f, 0.0f, "focus_fill", "text")),
                new Pair("slider", new FocusEffect(1.0f, 0.0f, "slider_focus", null))
        });

        // Nine sizes ordered from 3xs to 3xl. In every entry the first two arguments are equal,
        // and they grow from 20 to 48. Each of the last four numbers never decreases along this
        // order; for example, the fifth runs 8, 10, 12, 12, 14, 14, 16, 16, 16. The third and
        // fourth arguments are names, not numbers. The radius name steps from radius_sm to
        // radius_md at md, to radius_lg at xl and to radius_xl at 2xl.
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("3xs", new SizeSpec(20f, 20f, "radius_sm", "text_3xs", 8f, 2f, 12f, 4f)),
                new Pair("2xs", new SizeSpec(24f, 24f, "radius_sm", "text_2xs", 10f, 2f, 12f, 6f)),
                new Pair("xs", new SizeSpec(26f, 26f, "radius_sm", "text_xs", 12f, 3f, 14f, 6f)),
                new Pair("sm", new SizeSpec(28f, 28f, "radius_sm", "text_xs", 12f, 4f, 14f, 8f)),
                new Pair("md", new SizeSpec(32f, 32f, "radius_md", "text_sm", 14f, 4f, 14f, 10f)),
                new Pair("lg", new SizeSpec(36f, 36f, "radius_md", "text_sm", 14f, 6f, 14f, 10f)),
                new Pair("xl", new SizeSpec(40f, 40f, "radius_lg", "text_md", 16f, 8f, 16f, 12f)),
                new Pair("2xl", new SizeSpec(44f, 44f, "radius_xl", "text_md", 16f, 8f, 18f, 12f)),
                new Pair("3xl", new SizeSpec(48f, 48f, "radius_xl", "text_md", 16f, 10f, 20f, 14f))
        });

        // Button colors keyed by (variant, tone): dark
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair(new Pair("solid", "primary"), new ColorScheme(4278218737L, 4294967295L, null)),
                new Pair(new Pair("solid", "secondary"), new ColorScheme(4280042881L, 4292469746L, null)),
                new Pair(new Pair("solid", "info"), new ColorScheme(4280057343L, 4293784055L, null)),
                new Pair(new Pair("solid", "danger"), new ColorScheme(4292804645L, 4294768888L, null)),
                new Pair(new Pair("solid", "success"), new ColorScheme(4279599148L, 4294245620L, null)),
                new Pair(new Pair("solid", "warning"), new ColorScheme(4293955884L, 4294768886L, null)),
                new Pair(new Pair("solid", "caution"), new ColorScheme(4289956352L, 4294769139L, null)),
                new Pair(new Pair("solid", "discovery"), new ColorScheme(4286782956L, 4294572540L, null)),
                new Pair(new Pair("soft", "primary"), new ColorScheme(3424989507L, 4294507004L, null)),
                new Pair(new Pair("soft", "secondary"), new ColorScheme(1713713475L, 4294507004L, null)),
                TuplesKt.to(new Pair("soft", "info"), new ColorScheme(4279246903L, 4289644784L, null)),
                TuplesKt.to(TuplesKt.to("soft", "danger"), new ColorScheme(4294914659L, 4294030768L, null)),
                TuplesKt.to(TuplesKt.to("soft", "success"), new ColorScheme(4278233966L, 4285261176L, null)),
                TuplesKt.to(TuplesKt.to("soft", "warning"), new ColorScheme(4292113408L, 4293966475L, null)),
                TuplesKt.to(TuplesKt.to("soft", "caution"), new ColorScheme(4292462690L, 4294107577L, null)),
                TuplesKt.to(TuplesKt.to("soft", "discovery"), new ColorScheme(4288834303L, 4291542512L, null)),
                TuplesKt.to(TuplesKt.to("outline", "primary"), new ColorScheme(null, 4291090160L, 4291090160L)),
                TuplesKt.to(TuplesKt.to("outline", "secondary"), new ColorScheme(null, 4291090160L, 4291090160L)),
                TuplesKt.to(TuplesKt.to("outline", "info"), new ColorScheme(null, 4289644784L, 4290562008L)),
                TuplesKt.to(TuplesKt.to("outline", "danger"), new ColorScheme(null, 4294030768L, 4292608076L)),
                TuplesKt.to(TuplesKt.to("outline", "success"), new ColorScheme(null, 4285261176L, 4278226266L)),
                TuplesKt.to(TuplesKt.to("outline", "warning"), new ColorScheme(null, 4293966475L, 4289748736L)),
                TuplesKt.to(TuplesKt.to("outline", "caution"), new ColorScheme(null, 4294769139L, 4287133696L)),
                TuplesKt.to(TuplesKt.to("outline", "discovery"), new ColorScheme(null, 4291542512L, 4287639807L)),
                TuplesKt.to(TuplesKt.to("ghost", "primary"), new ColorScheme(null, 4291090160L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "secondary"), new ColorScheme(null, 4291090160L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "info"), new ColorScheme(null, 4289644784L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "danger"), new ColorScheme(null, 4294030768L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "success"), new ColorScheme(null, 4285261176L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "warning"), new ColorScheme(null, 4293966475L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "caution"), new ColorScheme(null, 4293972360L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "discovery"), new ColorScheme(null, 4291542512L, null))
        });

        // Button colors: light
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                TuplesKt.to(TuplesKt.to("solid", "primary"), new ColorScheme(4278218737L, 4294967295L, null)),
                TuplesKt.to(TuplesKt.to("solid", "secondary"), new ColorScheme(4289644784L, 4279909226L, null)),
                TuplesKt.to(TuplesKt.to("solid", "info"), new ColorScheme(4280057343L, 4293784055L, null)),
                TuplesKt.to(TuplesKt.to("solid", "danger"), new ColorScheme(4292804645L, 4294768888L, null)),
                TuplesKt.to(TuplesKt.to("solid", "success"), new ColorScheme(4279599148L, 4294245620L, null)),
                TuplesKt.to(TuplesKt.to("solid", "warning"), new ColorScheme(4290735104L, 4294768886L, null)),
                TuplesKt.to(TuplesKt.to("solid", "caution"), new ColorScheme(4289956352L, 4294769139L, null)),
                TuplesKt.to(TuplesKt.to("solid", "discovery"), new ColorScheme(4286782956L, 4294572540L, null)),
                TuplesKt.to(TuplesKt.to("soft", "primary"), new ColorScheme(3424989507L, 4294507004L, null)),
                TuplesKt.to(TuplesKt.to("soft", "secondary"), new ColorScheme(1713713475L, 4294507004L, null)),
                TuplesKt.to(TuplesKt.to("soft", "info"), new ColorScheme(4292469746L, 4279786166L, null)),
                TuplesKt.to(TuplesKt.to("soft", "danger"), new ColorScheme(4294914659L, 4284817952L, null)),
                TuplesKt.to(TuplesKt.to("soft", "success"), new ColorScheme(4278233966L, 4280308518L, null)),
                TuplesKt.to(TuplesKt.to("soft", "warning"), new ColorScheme(4292113408L, 4286926872L, null)),
                TuplesKt.to(TuplesKt.to("soft", "caution"), new ColorScheme(4292462690L, 4283778332L, null)),
                TuplesKt.to(TuplesKt.to("soft", "discovery"), new ColorScheme(4288834303L, 4282721909L, null)),
                TuplesKt.to(TuplesKt.to("outline", "primary"), new ColorScheme(null, 4279709781L, 4279709781L)),
                TuplesKt.to(TuplesKt.to("outline", "secondary"), new ColorScheme(null, 4279709781L, 4279709781L)),
                TuplesKt.to(TuplesKt.to("outline", "info"), new ColorScheme(null, 4279786166L, 4280364349L)),
                TuplesKt.to(TuplesKt.to("outline", "danger"), new ColorScheme(null, 4289339943L, 4292608076L)),
                TuplesKt.to(TuplesKt.to("outline", "success"), new ColorScheme(null, 4280119595L, 4278226266L)),
                TuplesKt.to(TuplesKt.to("outline", "warning"), new ColorScheme(null, 4286926872L, 4289748736L)),
                TuplesKt.to(TuplesKt.to("outline", "caution"), new ColorScheme(null, 4283778332L, 4287133696L)),
                TuplesKt.to(TuplesKt.to("outline", "discovery"), new ColorScheme(null, 4285671115L, 4287639807L)),
                TuplesKt.to(TuplesKt.to("ghost", "primary"), new ColorScheme(null, 4279709781L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "secondary"), new ColorScheme(null, 4279709781L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "info"), new ColorScheme(null, 4279786166L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "danger"), new ColorScheme(null, 4289339943L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "success"), new ColorScheme(null, 4280119595L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "warning"), new ColorScheme(null, 4286926872L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "caution"), new ColorScheme(null, 4283778332L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "discovery"), new ColorScheme(null, 4285671115L, null))
        });

        // Button colors: dark contrast
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                TuplesKt.to(TuplesKt.to("solid", "primary"), new ColorScheme(4278218737L, 4294967295L, null)),
                TuplesKt.to(TuplesKt.to("solid", "secondary"), new ColorScheme(4280042881L, 4292469746L, null)),
                TuplesKt.to(TuplesKt.to("solid", "info"), new ColorScheme(4280057343L, 4293784055L, null)),
                TuplesKt.to(TuplesKt.to("solid", "danger"), new ColorScheme(4292804645L, 4294768888L, null)),
                TuplesKt.to(TuplesKt.to("solid", "success"), new ColorScheme(4279599148L, 4294245620L, null)),
                TuplesKt.to(TuplesKt.to("solid", "warning"), new ColorScheme(4293955884L, 4294768886L, null)),
                TuplesKt.to(TuplesKt.to("solid", "caution"), new ColorScheme(4289956352L, 4294769139L, null)),
                TuplesKt.to(TuplesKt.to("solid", "discovery"), new ColorScheme(4286782956L, 4294572540L, null)),
                TuplesKt.to(TuplesKt.to("soft", "primary"), new ColorScheme(3424989507L, 4294507004L, null)),
                TuplesKt.to(TuplesKt.to("soft", "secondary"), new ColorScheme(1713713475L, 4294507004L, null)),
                TuplesKt.to(TuplesKt.to("soft", "info"), new ColorScheme(4279246903L, 4289644784L, null)),
                TuplesKt.to(TuplesKt.to("soft", "danger"), new ColorScheme(4294914659L, 4294030768L, null)),
                TuplesKt.to(TuplesKt.to("soft", "success"), new ColorScheme(4278233966L, 4285261176L, null)),
                TuplesKt.to(TuplesKt.to("soft", "warning"), new ColorScheme(4292113408L, 4293966475L, null)),
                TuplesKt.to(TuplesKt.to("soft", "caution"), new ColorScheme(4292462690L, 4294107577L, null)),
                TuplesKt.to(TuplesKt.to("soft", "discovery"), new ColorScheme(4288834303L, 4291542512L, null)),
                TuplesKt.to(TuplesKt.to("outline", "primary"), new ColorScheme(null, 4291090160L, 4291090160L)),
                TuplesKt.to(TuplesKt.to("outline", "secondary"), new ColorScheme(null, 4291090160L, 4291090160L)),
                TuplesKt.to(TuplesKt.to("outline", "info"), new ColorScheme(null, 4289644784L, 4290562008L)),
                TuplesKt.to(TuplesKt.to("outline", "danger"), new ColorScheme(null, 4294030768L, 4292608076L)),
                TuplesKt.to(TuplesKt.to("outline", "success"), new ColorScheme(null, 4285261176L, 4278226266L)),
                TuplesKt.to(TuplesKt.to("outline", "warning"), new ColorScheme(null, 4293966475L, 4289748736L)),
                TuplesKt.to(TuplesKt.to("outline", "caution"), new ColorScheme(null, 4294769139L, 4287133696L)),
                TuplesKt.to(TuplesKt.to("outline", "discovery"), new ColorScheme(null, 4291542512L, 4287639807L)),
                TuplesKt.to(TuplesKt.to("ghost", "primary"), new ColorScheme(null, 4291090160L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "secondary"), new ColorScheme(null, 4291090160L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "info"), new ColorScheme(null, 4289644784L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "danger"), new ColorScheme(null, 4294030768L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "success"), new ColorScheme(null, 4285261176L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "warning"), new ColorScheme(null, 4293966475L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "caution"), new ColorScheme(null, 4293972360L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "discovery"), new ColorScheme(null, 4291542512L, null))
        });

        // Button colors: light contrast
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                TuplesKt.to(TuplesKt.to("solid", "primary"), new ColorScheme(4278218737L, 4294967295L, null)),
                TuplesKt.to(TuplesKt.to("solid", "secondary"), new ColorScheme(4289644784L, 4279909226L, null)),
                TuplesKt.to(TuplesKt.to("solid", "info"), new ColorScheme(4279264723L, 4293784055L, null)),
                TuplesKt.to(TuplesKt.to("solid", "danger"), new ColorScheme(4292804645L, 4294768888L, null)),
                TuplesKt.to(TuplesKt.to("solid", "success"), new ColorScheme(4279599148L, 4294245620L, null)),
                TuplesKt.to(TuplesKt.to("solid", "warning"), new ColorScheme(4290735104L, 4294768886L, null)),
                TuplesKt.to(TuplesKt.to("solid", "caution"), new ColorScheme(4289956352L, 4294769139L, null)),
                TuplesKt.to(TuplesKt.to("solid", "discovery"), new ColorScheme(4286782956L, 4294572540L, null)),
                TuplesKt.to(TuplesKt.to("soft", "primary"), new ColorScheme(3424989507L, 4294507004L, null)),
                TuplesKt.to(TuplesKt.to("soft", "secondary"), new ColorScheme(1713713475L, 4294507004L, null)),
                TuplesKt.to(TuplesKt.to("soft", "info"), new ColorScheme(4292469746L, 4279786166L, null)),
                TuplesKt.to(TuplesKt.to("soft", "danger"), new ColorScheme(4294914659L, 4284817952L, null)),
                TuplesKt.to(TuplesKt.to("soft", "success"), new ColorScheme(4278233966L, 4280308518L, null)),
                TuplesKt.to(TuplesKt.to("soft", "warning"), new ColorScheme(4292113408L, 4286926872L, null)),
                TuplesKt.to(TuplesKt.to("soft", "caution"), new ColorScheme(4292462690L, 4283778332L, null)),
                TuplesKt.to(TuplesKt.to("soft", "discovery"), new ColorScheme(4288834303L, 4282721909L, null)),
                TuplesKt.to(TuplesKt.to("outline", "primary"), new ColorScheme(null, 4279709781L, 4279709781L)),
                TuplesKt.to(TuplesKt.to("outline", "secondary"), new ColorScheme(null, 4279709781L, 4279709781L)),
                TuplesKt.to(TuplesKt.to("outline", "info"), new ColorScheme(null, 4279786166L, 4280364349L)),
                TuplesKt.to(TuplesKt.to("outline", "danger"), new ColorScheme(null, 4289339943L, 4292608076L)),
                TuplesKt.to(TuplesKt.to("outline", "success"), new ColorScheme(null, 4280119595L, 4278226266L)),
                TuplesKt.to(TuplesKt.to("outline", "warning"), new ColorScheme(null, 4286926872L, 4289748736L)),
                TuplesKt.to(TuplesKt.to("outline", "caution"), new ColorScheme(null, 4283778332L, 4287133696L)),
                TuplesKt.to(TuplesKt.to("outline", "discovery"), new ColorScheme(null, 4285671115L, 4287639807L)),
                TuplesKt.to(TuplesKt.to("ghost", "primary"), new ColorScheme(null, 4279709781L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "secondary"), new ColorScheme(null, 4279709781L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "info"), new ColorScheme(null, 4279786166L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "danger"), new ColorScheme(null, 4289339943L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "success"), new ColorScheme(null, 4280119595L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "warning"), new ColorScheme(null, 4286926872L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "caution"), new ColorScheme(null, 4283778332L, null)),
                TuplesKt.to(TuplesKt.to("ghost", "discovery"), new ColorScheme(null, 4285671115L, null))
        });

        // Maps each role to a positional NeoButtonRole of variant, tone and size. Each variant and
        // tone pair here appears as a key in all four button color maps, and each size is a key of
        // the size map. For example, chip_selected pairs solid and secondary with sm, whose
        // SizeSpec starts 28, 28, radius_sm, text_xs. TuplesKt.to builds the same Pair as new
        // Pair, so keys built either way compare equal, which the first button map relies on when
        // it mixes both forms.
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                TuplesKt.to("button", new NeoButtonRole("soft", "secondary", "md")),
                TuplesKt.to("primary", new NeoButtonRole("solid", "primary", "md")),
                TuplesKt.to("chip_idle", new NeoButtonRole("outline", "secondary", "sm")),
                TuplesKt.to("chip_selected", new NeoButtonRole("solid", "secondary", "sm"))
        });

        // Cubic bezier control points for animations
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                TuplesKt.to("cubicEnter", CollectionsKt.listOf(new Float[]{0.19f, 1.0f, 0.22f, 1.0f})),
                TuplesKt.to("cubicExit", CollectionsKt.listOf(new Float[]{0.8f, 0.0f, 0.4f, 1.0f})),
                TuplesKt.to("cubicExitSnappy", CollectionsKt.listOf(new Float[]{0.65f, 0.0f, 0.4f, 1.0f})),
                TuplesKt.to("cubicMove", CollectionsKt.listOf(new Float[]{0.65f, 0.0f, 0.35f, 1.0f}))
        });

        // Dotted paths of the form group.name or button.variant.tone.slot. Each button path here
        // names a variant and tone that exist in the button color maps: solid primary and solid
        // info, each with the fill slot.
        CollectionsKt.listOf(new String[]{
                "color.accent",
                "color.accent_2",
                "color.slider_fill",
                "button.solid.primary.fill",
                "button.solid.info.fill"
        });
        // Paired with the list above: the button paths name the same two entries, solid primary
        // and solid info, with the label slot instead of fill. The color path is on_accent,
        // against accent, accent_2 and slider_fill in the list above.
        CollectionsKt.listOf(new String[]{
                "color.on_accent",
                "button.solid.primary.label",
                "button.solid.info.label"
        });
    }
}
