package unnamed;

/** rememberScrollState and Modifier.verticalScroll for the compiled composables. */
public abstract class LayoutOps {
    /** A scroll position remembered in the composition, starting at initial. */
    public static ScrollPosition rememberScroll(int initial, Composer composer, int defaults) {
        Object scroll = composer.rememberedValue();
        if (scroll == ComposerEmpty.EMPTY) {
            scroll = new ScrollPosition((defaults & 1) != 0 ? 0 : initial);
            composer.updateRememberedValue(scroll);
        }
        return (ScrollPosition) scroll;
    }

    /**
     * Lets the content be as tall as it likes and shows it from the scroll's offset down. defaults
     * bit 2 leaves enabled at true; a disabled scroll keeps its offset but shows from the top.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollPosition scroll, boolean enabled, int defaults) {
        return modifier.then(new ScrollModifier(scroll, (defaults & 2) != 0 || enabled));
    }

    /** Offsets the content by the scroll position and clips it to the viewport. */
    static final class ScrollModifier implements MeasureModifier, DrawNode {
        final ScrollPosition scroll;
        final boolean enabled;

        ScrollModifier(ScrollPosition scroll, boolean enabled) {
            this.scroll = scroll;
            this.enabled = enabled;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
            MeasuredPlaceable content = measurable.createEntry(Constraints.of(Constraints.minWidth(constraints),
                    Constraints.maxWidth(constraints), 0, Constraints.INFINITY));
            int width = Constraints.constrainWidth(content.width, constraints);
            int height = Constraints.constrainHeight(content.height, constraints);
            scroll.maxValue = Math.max(0, content.height - height);
            int offset = enabled ? Math.min(scroll.getValue(), scroll.maxValue) : 0;
            return scope.layout(width, height, ContentAlignment.DEFAULT, new PlacementBlock(content, 0, -offset, 0));
        }

        @Override
        public void draw(ContentDrawer drawer) {
            ClipElement.INSTANCE.draw(drawer);
        }
    }
}
