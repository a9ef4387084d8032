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
