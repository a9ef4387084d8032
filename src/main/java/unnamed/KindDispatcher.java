/*
 * Each call is forwarded to media3's SubtitleParser.Factory.UNSUPPORTED, whatever value kind
 * holds, so every format reads as unsupported.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * ItemStateResolver by kind. Kind 14 (ItemStateResolver.DEFAULT) supports no format: it answers
 * as media3's SubtitleParser.Factory.UNSUPPORTED.
 */
public final class KindDispatcher implements ItemStateResolver {
    public final int kind;

    public KindDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final SubtitleParser resolveState(Format item) {
        return SubtitleParser.Factory.UNSUPPORTED.create(item);
    }

    @Override
    public final boolean isEnabled(Format item) {
        // supportsFormat on the unsupported factory answers false for any format, so callers can
        // test this before resolveState.
        return SubtitleParser.Factory.UNSUPPORTED.supportsFormat(item);
    }

    @Override
    public final int stateCount(Format item) {
        return SubtitleParser.Factory.UNSUPPORTED.getCueReplacementBehavior(item);
    }
}
