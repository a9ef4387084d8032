/*
 * Draws the in-app toast as one line of body text in the primary text colour. The text is the
 * newest message queued on the host, and the bottom padding is set by the caller.
 */
package unnamed;

import kotlin.Unit;

/** The in-app toast's views. */
public abstract class TimerSourceViews {
    /**
     * The toast: the host's latest pending text, bottomPadding dp above the bottom, in at most
     * maxLines lines (no limit when null).
     */
    public static final void Content(TimerSource host, int bottomPadding, Integer maxLines, Composer composer, int changed) {
        composer.startRestartGroup(-1776104101);
        int dirty = changed | (composer.changed(host) ? 4 : 2) | (composer.changed(bottomPadding) ? 32 : 16) | (composer.changed(maxLines) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128, so the value equals 146 only when all three arguments
        // are reported unchanged and bit 1 is clear; only then may drawing be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory scope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = scope.textMeasurer;
            // The last element of pending is the newest message, and an empty list draws empty
            // text instead of failing.
            String text = host.pending.isEmpty() ? "" : (String) host.pending.get(host.pending.size() - 1);
            Modifier padded = Padding.paddingEach(Sizing.FILL_WIDTH, 0.0F, 0.0F, 0.0F, scope.normalizeFloat(bottomPadding), 7);
            // A null maxLines becomes Integer.MAX_VALUE, which removes the line limit.
            CoroutineLauncher.renderText(text, scope.getTextStyle(theme.type.body, theme.palette.textPrimary), AudioHomeUiUtils.testTag(padded, "toast"),
                    new TextAlignValue(3), maxLines != null ? maxLines.intValue() : Integer.MAX_VALUE, 1, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // Registers a restart block with the same host, maxLines and bottomPadding, so
            // recomposition redraws the toast with the same arguments.
            update.updateBlock = new LambdaAdapter(host, maxLines, bottomPadding, 10);
        }
    }
}
