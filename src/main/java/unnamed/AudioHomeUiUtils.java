package unnamed;

/** Small UI helpers the screens share. */
public abstract class AudioHomeUiUtils {
    /**
     * Shows an in-app toast: the text joins the host's pending messages and the host becomes
     * visible.
     */
    public static final void showInAppToast(TimerSource host, android.content.Context context, String text) {
        host.pending.add(text);
        host.visible.setValue(Boolean.TRUE);
    }

    /** The density and font scale of the context's resources. */
    public static final DensityInfo buildFontScaleConfig(android.content.Context context) {
        android.content.res.Resources resources = context.getResources();
        return new DensityInfo(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
    }

    /**
     * The text offsets (start until end) of line index of the layout; an index outside its lines
     * falls back to the line at fraction of the text's height (0.5f: the middle line).
     */
    public static final kotlin.ranges.IntRange findLineOffsetRange(TextLayoutState state, float fraction, int index) {
        android.text.Layout layout = state.layout;
        int line = index >= 0 && index < layout.getLineCount() ? index : layout.getLineForVertical((int) (layout.getHeight() * fraction));
        return kotlin.ranges.RangesKt.until(layout.getLineStart(line), layout.getLineEnd(line));
    }

    /** Tags the node for tests to find; nothing else reads it. */
    public static final Modifier testTag(Modifier modifier, String tag) {
        return modifier.then(new TestTag(tag));
    }

    /** The test tag element: kept on the node's modifier chain. */
    public static final class TestTag implements Modifier {
        public final String tag;

        TestTag(String tag) {
            this.tag = tag;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof TestTag && tag.equals(((TestTag) other).tag);
        }

        @Override
        public int hashCode() {
            return tag.hashCode();
        }
    }
}
